/*
 * Log record whose defaults stamp the creation time and the creating thread's name.
 */
package kr.fennevio.logger.model

import java.util.Date

data class Log(
    val loggerName: String,
    val level: Level,
    val message: String,
    val throwable: Throwable?,
    val meta: Map<String, Any>,
    val logContext: Map<String, Any> = emptyMap(),
    val timestamp: Date = Date(),
    val thread: String = Thread.currentThread().name
) {
    /**
     * Delegates to Level, e.g. a WARNING log prints at INFO but not at ERROR.
     */
    fun isPrintable(level: Level): Boolean {
        return this.level.isPrintable(level)
    }
}
