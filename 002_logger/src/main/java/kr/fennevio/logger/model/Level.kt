/*
 * Ordered severities; isPrintable(threshold) holds when this ordinal is not above the threshold's.
 */
package kr.fennevio.logger.model

enum class Level {
    NONE, ERROR, WARNING, INFO, DEBUG, TRACE;

    fun isPrintable(level: Level): Boolean {
        return this.ordinal <= level.ordinal
    }
}
