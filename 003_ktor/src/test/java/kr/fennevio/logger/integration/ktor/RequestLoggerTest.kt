/*
 * Runs a Ktor test application with the RequestLogger plugin and checks that each request, whether
 * routed or not, is logged at INFO with method, path and status.
 */
package kr.fennevio.logger.integration.ktor

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.testing.testApplication
import kr.fennevio.logger.capture
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class RequestLoggerTest {

    @Test
    fun `logs each request with its status`() {
        val printed = capture {
            testApplication {
                install(RequestLogger)
                routing { get("/hi") { call.respondText("hi") } }
                assertEquals("hi", client.get("/hi").bodyAsText())
                // No route matches, so Ktor answers 404 and the plugin still logs the call.
                client.get("/nowhere")
            }
        }
        // The trailing space means more text follows the status on the line.
        assertContains(printed.out, "INFO RequestLogger - GET /hi 200 OK ")
        assertContains(printed.out, "INFO RequestLogger - GET /nowhere 404 Not Found ")
    }

}
