package kr.fennevio.logger.integration.ktor

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.Hook
import io.ktor.util.pipeline.PipelinePhase
import kotlin.coroutines.CoroutineContext

private object RequestLoggerHook :
    Hook<suspend (call: ApplicationCall, proceed: suspend () -> Unit, ctx: CoroutineContext) -> Unit> {

    val phase = PipelinePhase("RequestLog")

    override fun install(
        pipeline: ApplicationCallPipeline,
        handler: suspend (call: ApplicationCall, proceed: suspend () -> Unit, ctx: CoroutineContext) -> Unit,
    ) {
        // Placed right after Monitoring so the handler runs before the Plugins and Call phases and
        // can wrap them.
        pipeline.insertPhaseAfter(ApplicationCallPipeline.ApplicationPhase.Monitoring, phase)
        pipeline.intercept(phase) {
            // Passing proceed lets the handler run code around the rest of the pipeline.
            handler(context, ::proceed, coroutineContext)
        }
    }
}
