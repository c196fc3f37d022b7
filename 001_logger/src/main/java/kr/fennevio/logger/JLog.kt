package kr.fennevio.logger

import kr.fennevio.logger.pipeline.LogProcessor
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry point: one logger per name, and the processor that every log passes through.
 */
object JLog {

    private val loggers = ConcurrentHashMap<String, JLogger>()

    val processor = LogProcessor()

    fun get(name: String): JLogger = loggers.computeIfAbsent(name) { JLogger(it) }

}
