package kr.fennevio.logger

import kr.fennevio.logger.model.Level
import kr.fennevio.logger.model.Log

/**
 * Builds a log of each call's level and hands it to JLog's processor, which drops it below `level`.
 */
class JLogger(val name: String) {

    var level: Level = Level.INFO

    fun trace(message: String, throwable: Throwable? = null) = log(Level.TRACE, message, throwable)

    fun debug(message: String, throwable: Throwable? = null) = log(Level.DEBUG, message, throwable)

    fun info(message: String, throwable: Throwable? = null) = log(Level.INFO, message, throwable)

    fun warning(message: String, throwable: Throwable? = null) = log(Level.WARNING, message, throwable)

    fun error(message: String, throwable: Throwable? = null) = log(Level.ERROR, message, throwable)

    private fun log(level: Level, message: String, throwable: Throwable?) {
        JLog.processor.log(Log(name, level, message, throwable, emptyMap()))
    }

}
