package kr.fennevio.logger.pipeline

import kr.fennevio.logger.model.Level
import kr.fennevio.logger.model.Log
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * One line a log, then its stack trace if any. ERROR goes to standard error, the rest to standard output.
 */
object StdOutPrinter {

    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneId.systemDefault())

    fun print(log: Log) {
        val text = buildString {
            append(timeFormat.format(log.timestamp.toInstant()))
            append(" [").append(log.thread).append("] ")
            append(log.level).append(' ').append(log.loggerName).append(" - ").append(log.message)
            if (log.meta.isNotEmpty()) append(' ').append(log.meta)
            if (log.logContext.isNotEmpty()) append(' ').append(log.logContext)
            log.throwable?.let { append(System.lineSeparator()).append(it.stackTraceToString().trimEnd()) }
        }
        if (log.level == Level.ERROR) eprintln(text) else println(text)
    }

}
