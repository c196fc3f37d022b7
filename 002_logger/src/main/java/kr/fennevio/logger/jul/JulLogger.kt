/*
 * Bridges java.util.logging into JLog: this JUL Handler turns each published LogRecord into a Log
 * and hands it to JLog.processor. Records whose level has no mapping are dropped before any Log is
 * built, and flush and close do nothing.
 */
package kr.fennevio.logger.jul

import kr.fennevio.logger.JLog
import kr.fennevio.logger.model.Log
import java.util.Date
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

class JulLogger : Handler() {

    override fun publish(record: LogRecord) {
        // A null mapping (OFF or any level not listed) ends publish with nothing logged.
        val level = toJLogLevel(record.level) ?: return
        // Positional parameters become meta keyed by index, e.g. [a, b] gives {"0"=a, "1"=b};
        // thread holds the numeric JUL thread ID, not a thread name.
        JLog.processor.log(
            Log(
                loggerName = record.loggerName,
                level = level,
                message = record.message,
                throwable = record.thrown,
                meta = record.parameters?.mapIndexed { idx, each -> idx.toString() to each }?.toMap() ?: emptyMap(),
                timestamp = Date(record.millis),
                thread = record.threadID.toString(),
            )
        )
    }

    override fun flush() {
    }

    override fun close() {
    }

    private fun toJLogLevel(level: Level): kr.fennevio.logger.model.Level? {
        return when (level) {
            Level.SEVERE -> kr.fennevio.logger.model.Level.ERROR
            Level.WARNING -> kr.fennevio.logger.model.Level.WARNING
            Level.INFO -> kr.fennevio.logger.model.Level.INFO
            Level.CONFIG -> kr.fennevio.logger.model.Level.DEBUG
            Level.FINE -> kr.fennevio.logger.model.Level.DEBUG
            Level.FINER -> kr.fennevio.logger.model.Level.TRACE
            Level.FINEST -> kr.fennevio.logger.model.Level.TRACE
            Level.ALL -> kr.fennevio.logger.model.Level.TRACE
            Level.OFF -> null
            else -> null
        }
    }

}
