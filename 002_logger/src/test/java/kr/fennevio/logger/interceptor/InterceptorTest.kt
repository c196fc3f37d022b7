/*
 * Exercises interceptors in JLog's shared processor; each test adds its own, and the AfterTest
 * hook empties the list so no test sees another's names or filters.
 */
package kr.fennevio.logger.interceptor

import kr.fennevio.logger.JLog
import kr.fennevio.logger.capture
import kr.fennevio.logger.model.Log
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class InterceptorTest {

    @AfterTest
    fun clear() = JLog.processor.interceptors.clear()

    @Test
    fun `ClassLoggerAutoNamer shortens the printed name`() {
        JLog.processor.interceptors.add(ClassLoggerAutoNamer(length = 10))
        val printed = capture { JLog.get("com.example.Foo").info("named") }
        // With length 10, com.example.Foo prints as c.e.Foo, its package parts cut to initials.
        assertContains(printed.out, "INFO c.e.Foo - named")
    }

    @Test
    fun `a false filter stops the line`() {
        JLog.processor.interceptors.add(object : LogInterceptor {
            override fun filter(log: Log) = !log.message.startsWith("secret")
        })
        val printed = capture {
            JLog.get("test.filter").info("secret token")
            JLog.get("test.filter").info("public")
        }
        // Only the public message reaches the printer, because the filter returned false for the
        // secret one and the processor stopped before convert.
        assertEquals(1, printed.out.lines().count { it.isNotEmpty() })
        assertContains(printed.out, "test.filter - public")
    }

}
