/*
 * Adapts the SLF4J Logger interface onto the project's own JLog logger, so code written against
 * SLF4J writes through it. Each instance fetches one JLog logger by name at construction, and each
 * logging call forwards to it: trace, debug, info and error go to methods of the same name, while
 * warn goes to warning. Messages with placeholders are rendered to final text here through SLF4J's
 * MessageFormatter before forwarding, so the JLog side only sees finished text plus an optional
 * Throwable. Marker arguments are accepted because the interface requires them, but they play no
 * part in level checks or output.
 */
package kr.fennevio.logger.slf4j

import kr.fennevio.logger.JLog
import kr.fennevio.logger.model.Level
import org.slf4j.Logger
import org.slf4j.Marker
import org.slf4j.helpers.MessageFormatter

/**
 * The name given here is both what getName reports and the key passed to JLog.get for the backing
 * logger.
 */
class Slf4jLogger(private val name: String) : Logger {

    /**
     * Looked up once at construction. Its level property is read anew on every is...Enabled call,
     * so the checks follow that logger's level at the moment of the call rather than a value
     * stored here.
     */
    private val logger = JLog.get(name)

    override fun getName(): String {
        return name
    }

    override fun isTraceEnabled(): Boolean {
        // Asks Level.TRACE whether it is printable given the logger's current level. The marker
        // overload below gives the same answer because it never looks at the marker.
        return Level.TRACE.isPrintable(logger.level)
    }
    override fun isTraceEnabled(marker: Marker): Boolean {
        return Level.TRACE.isPrintable(logger.level)
    }

    override fun trace(msg: String) {
        // Plain messages are forwarded untouched, so any "{}" in msg is printed literally rather
        // than treated as a placeholder.
        logger.trace(msg)
    }

    /**
     * Formatting uses this file's String.format, so it follows SLF4J "{}" placeholders, and a
     * literal "%" stays as it is. A null argument renders as "null".
     */
    override fun trace(format: String, arg: Any?) {
        logger.trace(format.format(arg))
    }

    override fun trace(format: String, arg1: Any?, arg2: Any?) {
        logger.trace(format.format(arg1, arg2))
    }

    /**
     * Each element of the array fills one placeholder. A trailing Throwable is passed on as t.
     */
    override fun trace(format: String, vararg arguments: Any) {
        // arrayFormat returns both the rendered text and any Throwable it took from the end of the
        // array. For example, format "a {} b" with arguments [1, ex] gives message "a 1 b" and
        // throwable ex, which then goes to the two-argument trace.
        MessageFormatter.arrayFormat(format, arguments).let { logger.trace(it.message, it.throwable) }
    }

    override fun trace(msg: String, t: Throwable?) {
        logger.trace(msg, t)
    }

    override fun trace(marker: Marker, msg: String) {
        // The marker is ignored, and the message goes to the same trace call as the unmarked
        // overload.
        logger.trace(msg)
    }

    override fun trace(marker: Marker, format: String, arg: Any?) {
        logger.trace(format.format(arg))
    }

    override fun trace(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        logger.trace(format.format(arg1, arg2))
    }

    override fun trace(marker: Marker, format: String, vararg argArray: Any) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.trace(it.message, it.throwable) }
    }

    override fun trace(marker: Marker, msg: String, t: Throwable?) {
        logger.trace(msg, t)
    }

    override fun isDebugEnabled(): Boolean {
        // Same pattern as the trace group: the answer depends only on Level.DEBUG and the logger's
        // current level.
        return Level.DEBUG.isPrintable(logger.level)
    }
    override fun isDebugEnabled(marker: Marker): Boolean {
        return Level.DEBUG.isPrintable(logger.level)
    }

    override fun debug(msg: String) {
        logger.debug(msg)
    }

    override fun debug(format: String, arg: Any?) {
        logger.debug(format.format(arg))
    }

    override fun debug(format: String, arg1: Any?, arg2: Any?) {
        logger.debug(format.format(arg1, arg2))
    }

    override fun debug(format: String, vararg arguments: Any) {
        MessageFormatter.arrayFormat(format, arguments).let { logger.debug(it.message, it.throwable) }
    }

    override fun debug(msg: String, t: Throwable?) {
        logger.debug(msg, t)
    }

    override fun debug(marker: Marker, msg: String) {
        logger.debug(msg)
    }

    override fun debug(marker: Marker, format: String, arg: Any?) {
        logger.debug(format.format(arg))
    }

    override fun debug(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        logger.debug(format.format(arg1, arg2))
    }

    override fun debug(marker: Marker, format: String, vararg argArray: Any) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.debug(it.message, it.throwable) }
    }

    override fun debug(marker: Marker, msg: String, t: Throwable?) {
        logger.debug(msg, t)
    }

    override fun isInfoEnabled(): Boolean {
        return Level.INFO.isPrintable(logger.level)
    }
    override fun isInfoEnabled(marker: Marker): Boolean {
        return Level.INFO.isPrintable(logger.level)
    }

    override fun info(msg: String) {
        logger.info(msg)
    }

    override fun info(format: String, arg: Any?) {
        logger.info(format.format(arg))
    }

    override fun info(format: String, arg1: Any?, arg2: Any?) {
        logger.info(format.format(arg1, arg2))
    }

    override fun info(format: String, vararg arguments: Any) {
        // Kotlin picks this overload for three or more arguments or a spread array. An empty array
        // leaves any "{}" in the format as it is.
        MessageFormatter.arrayFormat(format, arguments).let { logger.info(it.message, it.throwable) }
    }

    override fun info(msg: String, t: Throwable?) {
        logger.info(msg, t)
    }

    override fun info(marker: Marker, msg: String) {
        logger.info(msg)
    }

    override fun info(marker: Marker, format: String, arg: Any?) {
        logger.info(format.format(arg))
    }

    override fun info(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        logger.info(format.format(arg1, arg2))
    }

    override fun info(marker: Marker, format: String, vararg argArray: Any) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.info(it.message, it.throwable) }
    }

    override fun info(marker: Marker, msg: String, t: Throwable?) {
        logger.info(msg, t)
    }

    override fun isWarnEnabled(): Boolean {
        // SLF4J's warn level maps to this library's Level.WARNING, and every warn method in this
        // group forwards to logger.warning rather than a method named warn.
        return Level.WARNING.isPrintable(logger.level)
    }
    override fun isWarnEnabled(marker: Marker): Boolean {
        return Level.WARNING.isPrintable(logger.level)
    }

    override fun warn(msg: String) {
        logger.warning(msg)
    }

    override fun warn(format: String, arg: Any?) {
        logger.warning(format.format(arg))
    }

    override fun warn(format: String, arg1: Any?, arg2: Any?) {
        logger.warning(format.format(arg1, arg2))
    }

    override fun warn(format: String, vararg arguments: Any) {
        // The Throwable split off by arrayFormat reaches warning as its second argument, the same
        // place the (msg, t) overload below puts it.
        MessageFormatter.arrayFormat(format, arguments).let { logger.warning(it.message, it.throwable) }
    }

    override fun warn(msg: String, t: Throwable?) {
        logger.warning(msg, t)
    }

    override fun warn(marker: Marker, msg: String) {
        logger.warning(msg)
    }

    override fun warn(marker: Marker, format: String, arg: Any?) {
        logger.warning(format.format(arg))
    }

    override fun warn(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        logger.warning(format.format(arg1, arg2))
    }

    override fun warn(marker: Marker, format: String, vararg argArray: Any) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.warning(it.message, it.throwable) }
    }

    override fun warn(marker: Marker, msg: String, t: Throwable?) {
        logger.warning(msg, t)
    }

    override fun isErrorEnabled(): Boolean {
        // Level.ERROR is checked against the same live logger level as the other groups, so
        // whether errors print depends on how isPrintable ranks ERROR against that level.
        return Level.ERROR.isPrintable(logger.level)
    }
    override fun isErrorEnabled(marker: Marker): Boolean {
        return Level.ERROR.isPrintable(logger.level)
    }

    override fun error(msg: String) {
        logger.error(msg)
    }

    override fun error(format: String, arg: Any?) {
        logger.error(format.format(arg))
    }

    override fun error(format: String, arg1: Any?, arg2: Any?) {
        logger.error(format.format(arg1, arg2))
    }

    override fun error(format: String, vararg arguments: Any) {
        MessageFormatter.arrayFormat(format, arguments).let { logger.error(it.message, it.throwable) }
    }

    override fun error(msg: String, t: Throwable?) {
        logger.error(msg, t)
    }

    override fun error(marker: Marker, msg: String) {
        logger.error(msg)
    }

    override fun error(marker: Marker, format: String, arg: Any?) {
        logger.error(format.format(arg))
    }

    override fun error(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        logger.error(format.format(arg1, arg2))
    }

    override fun error(marker: Marker, format: String, vararg argArray: Any) {
        // The marker is dropped here as well; only the formatted message and the Throwable found
        // by arrayFormat reach error.
        MessageFormatter.arrayFormat(format, argArray).let { logger.error(it.message, it.throwable) }
    }

    override fun error(marker: Marker, msg: String, t: Throwable?) {
        // t may be null and is passed on to error unchanged, as in the other (msg, t) overloads.
        logger.error(msg, t)
    }


}

/**
 * Formats [this] as SLF4J does: each "{}" takes the next argument. A trailing Throwable is left out
 * of the message.
 */
private fun String.format(vararg args: Any?): String = MessageFormatter.arrayFormat(this, args).message
