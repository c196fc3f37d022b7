/*
 * Times each call and logs its method, URI, response status and elapsed milliseconds at INFO. A
 * custom hook adds its own phase right after Monitoring and hands the handler a proceed callback,
 * so the timing covers every phase that runs after it.
 */
package kr.fennevio.logger.integration.ktor

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.Hook
import io.ktor.server.application.createApplicationPlugin
import io.ktor.server.request.httpMethod
import io.ktor.server.request.uri
import io.ktor.util.pipeline.PipelinePhase
import kr.fennevio.logger.JLog
import kotlin.coroutines.CoroutineContext

/**
 * Logs one INFO line a request, e.g. "GET /hi 200 OK 12ms". Installed with install(RequestLogger).
 */
val RequestLogger = createApplicationPlugin("RequestLogger") {
    val logger = JLog.get("RequestLogger")
    on(RequestLoggerHook) { call, proceed, _ ->
        val start = System.currentTimeMillis()
        // Runs the remaining phases first, so the status read below is the one they set.
        proceed()
        val millis = System.currentTimeMillis() - start
        logger.info("${call.request.httpMethod.value} ${call.request.uri} ${call.response.status()} ${millis}ms")
    }
}

private object RequestLoggerHook :
    Hook<suspend (call: ApplicationCall, proceed: suspend () -> Unit, ctx: CoroutineContext) -> Unit> {

    val phase = PipelinePhase("RequestLog")

    override fun install(
        pipeline: ApplicationCallPipeline,
        handler: suspend (call: ApplicationCall, proceed: suspend () -> Unit, ctx: CoroutineContext) -> Unit,
    ) {
        pipeline.insertPhaseAfter(ApplicationCallPipeline.ApplicationPhase.Monitoring, phase)
        pipeline.intercept(phase) {
            // Passes the interceptor's bound proceed as the callback; the plugin ignores the
            // coroutine context.
            handler(context, ::proceed, coroutineContext)
        }
    }
}
