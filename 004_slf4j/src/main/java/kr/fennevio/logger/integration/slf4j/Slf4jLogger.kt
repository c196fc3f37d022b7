/*
 * Adapts the SLF4J Logger interface to a JLog logger that is looked up once by name, so SLF4J
 * callers log through JLog. Each level's enabled check asks LogLevel.isPrintable whether that
 * level passes the wrapped logger's current level. SLF4J warn maps to JLog's WARNING level and
 * warning method. Plain messages are forwarded unchanged, while the formatted overloads expand
 * "{}" placeholders through SLF4J's MessageFormatter before forwarding; the two-argument and
 * varargs forms also pass on any throwable the formatter separates out. Marker arguments are
 * accepted but never used.
 */
package kr.fennevio.logger.integration.slf4j

import kr.fennevio.logger.JLog
import kr.fennevio.logger.LogLevel

import org.slf4j.Logger
import org.slf4j.Marker
import org.slf4j.helpers.MessageFormatter

/**
 * The name passed in here is what getName returns, and it is also the key handed to JLog.get.
 */
class Slf4jLogger(private val name: String): Logger {

    /**
     * Looked up once per adapter instance. The factory builds a new adapter for every getLogger
     * call, so each of those calls also makes its own JLog.get.
     */
    private val logger = JLog.get(name)

    override fun getName(): String {
        return name
    }

    /**
     * Reads logger.level on every call rather than keeping a copy, so the answer reflects the
     * level the JLog logger has at that moment.
     */
    override fun isTraceEnabled(): Boolean {
        return LogLevel.TRACE.isPrintable(logger.level)
    }

    /**
     * The marker is ignored here, as in every marker overload of this class, which behaves exactly
     * like its marker-free counterpart.
     */
    override fun isTraceEnabled(marker: Marker): Boolean {
        return LogLevel.TRACE.isPrintable(logger.level)
    }

    override fun trace(msg: String) {
        logger.trace(msg)
    }

    override fun trace(format: String, arg: Any?) {
        // Formatting goes through this file's String.format, so placeholders follow SLF4J
        // syntax: "id={}" with 7 gives "id=7". The string is built here, before the wrapped logger
        // is called, whatever its level. A literal "%" stays as it is.
        logger.trace(String.format(format, arg))
    }

    /**
     * The formatter returns a FormattingTuple, and both its message and its throwable are
     * forwarded. For example, "{} took {} ms" with ("load", 12) gives "load took 12 ms" and a null
     * throwable, and the wrapped trace receives that null.
     */
    override fun trace(format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.trace(it.message, it.throwable) }
    }

    /**
     * For example, format "{} {}" with ("a", "b", ex) gives the message "a b", and ex reaches the
     * wrapped logger separately.
     */
    override fun trace(format: String, vararg arguments: Any?) {
        // A trailing Throwable is not a format argument; it is passed as t.
        MessageFormatter.arrayFormat(format, arguments).let { logger.trace(it.message, it.throwable) }
    }

    /**
     * No formatting is applied, so a "{}" in msg stays literal. The throwable, null or not, is
     * passed straight through.
     */
    override fun trace(msg: String, t: Throwable?) {
        logger.trace(msg, t)
    }

    override fun trace(marker: Marker, msg: String) {
        logger.trace(msg)
    }

    override fun trace(marker: Marker, format: String, arg: Any?) {
        // Takes the same path as the marker-free single-argument trace: the string is built by
        // this file's formatter before the wrapped logger is called.
        logger.trace(String.format(format, arg))
    }

    override fun trace(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.trace(it.message, it.throwable) }
    }

    override fun trace(marker: Marker, format: String, vararg argArray: Any?) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.trace(it.message, it.throwable) }
    }

    override fun trace(marker: Marker, msg: String, t: Throwable?) {
        logger.trace(msg, t)
    }

    /**
     * Uses the same level test as the trace checks, with DEBUG as the level being asked about.
     */
    override fun isDebugEnabled(): Boolean {
        return LogLevel.DEBUG.isPrintable(logger.level)
    }

    override fun isDebugEnabled(marker: Marker): Boolean {
        return LogLevel.DEBUG.isPrintable(logger.level)
    }

    override fun debug(msg: String) {
        logger.debug(msg)
    }

    override fun debug(format: String, arg: Any?) {
        logger.debug(String.format(format, arg))
    }

    override fun debug(format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.debug(it.message, it.throwable) }
    }

    override fun debug(format: String, vararg arguments: Any?) {
        MessageFormatter.arrayFormat(format, arguments).let { logger.debug(it.message, it.throwable) }
    }

    override fun debug(msg: String, t: Throwable?) {
        logger.debug(msg, t)
    }

    override fun debug(marker: Marker, msg: String) {
        logger.debug(msg)
    }

    override fun debug(marker: Marker, format: String, arg: Any?) {
        logger.debug(String.format(format, arg))
    }

    override fun debug(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.debug(it.message, it.throwable) }
    }

    override fun debug(marker: Marker, format: String, vararg argArray: Any?) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.debug(it.message, it.throwable) }
    }

    override fun debug(marker: Marker, msg: String, t: Throwable?) {
        logger.debug(msg, t)
    }

    override fun isInfoEnabled(): Boolean {
        return LogLevel.INFO.isPrintable(logger.level)
    }

    override fun isInfoEnabled(marker: Marker): Boolean {
        return LogLevel.INFO.isPrintable(logger.level)
    }

    override fun info(msg: String) {
        logger.info(msg)
    }

    override fun info(format: String, arg: Any?) {
        // As with the other single-argument forms, only the formatted string is forwarded, through
        // the one-parameter info call.
        logger.info(String.format(format, arg))
    }

    override fun info(format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.info(it.message, it.throwable) }
    }

    override fun info(format: String, vararg arguments: Any?) {
        MessageFormatter.arrayFormat(format, arguments).let { logger.info(it.message, it.throwable) }
    }

    override fun info(msg: String, t: Throwable?) {
        logger.info(msg, t)
    }

    override fun info(marker: Marker, msg: String) {
        logger.info(msg)
    }

    override fun info(marker: Marker, format: String, arg: Any?) {
        logger.info(String.format(format, arg))
    }

    override fun info(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.info(it.message, it.throwable) }
    }

    override fun info(marker: Marker, format: String, vararg argArray: Any?) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.info(it.message, it.throwable) }
    }

    override fun info(marker: Marker, msg: String, t: Throwable?) {
        logger.info(msg, t)
    }

    /**
     * In this class, SLF4J's warn level corresponds to LogLevel.WARNING, and every warn overload
     * forwards to the wrapped logger's warning method.
     */
    override fun isWarnEnabled(): Boolean {
        return LogLevel.WARNING.isPrintable(logger.level)
    }

    override fun isWarnEnabled(marker: Marker): Boolean {
        return LogLevel.WARNING.isPrintable(logger.level)
    }

    override fun warn(msg: String) {
        logger.warning(msg)
    }

    override fun warn(format: String, arg: Any?) {
        logger.warning(String.format(format, arg))
    }

    override fun warn(format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.warning(it.message, it.throwable) }
    }

    /**
     * If the last argument is not a Throwable, it.throwable is null and every argument is
     * available to the placeholders. Arguments beyond the number of "{}" are left out of the
     * message, and placeholders without an argument stay as "{}".
     */
    override fun warn(format: String, vararg arguments: Any?) {
        MessageFormatter.arrayFormat(format, arguments).let { logger.warning(it.message, it.throwable) }
    }

    override fun warn(msg: String, t: Throwable?) {
        logger.warning(msg, t)
    }

    override fun warn(marker: Marker, msg: String) {
        logger.warning(msg)
    }

    override fun warn(marker: Marker, format: String, arg: Any?) {
        logger.warning(String.format(format, arg))
    }

    override fun warn(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.warning(it.message, it.throwable) }
    }

    override fun warn(marker: Marker, format: String, vararg argArray: Any?) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.warning(it.message, it.throwable) }
    }

    override fun warn(marker: Marker, msg: String, t: Throwable?) {
        logger.warning(msg, t)
    }

    /**
     * Like every other enabled check here, this depends only on LogLevel.isPrintable and the
     * logger's level, and neither the marker nor the name is consulted.
     */
    override fun isErrorEnabled(): Boolean {
        return LogLevel.ERROR.isPrintable(logger.level)
    }

    override fun isErrorEnabled(marker: Marker): Boolean {
        return LogLevel.ERROR.isPrintable(logger.level)
    }

    override fun error(msg: String) {
        logger.error(msg)
    }

    override fun error(format: String, arg: Any?) {
        logger.error(String.format(format, arg))
    }

    /**
     * For example, "{} failed" with ("upload", an exception) gives "upload failed", with the
     * exception forwarded as the throwable.
     */
    override fun error(format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.error(it.message, it.throwable) }
    }

    override fun error(format: String, vararg arguments: Any?) {
        MessageFormatter.arrayFormat(format, arguments).let { logger.error(it.message, it.throwable) }
    }

    override fun error(msg: String, t: Throwable?) {
        logger.error(msg, t)
    }

    override fun error(marker: Marker, msg: String) {
        logger.error(msg)
    }

    override fun error(marker: Marker, format: String, arg: Any?) {
        // Only the built string reaches the one-parameter error call.
        logger.error(String.format(format, arg))
    }

    override fun error(marker: Marker, format: String, arg1: Any?, arg2: Any?) {
        MessageFormatter.format(format, arg1, arg2).let { logger.error(it.message, it.throwable) }
    }

    override fun error(marker: Marker, format: String, vararg argArray: Any?) {
        MessageFormatter.arrayFormat(format, argArray).let { logger.error(it.message, it.throwable) }
    }

    override fun error(marker: Marker, msg: String, t: Throwable?) {
        // The marker is dropped, and msg and t reach the wrapped error call unchanged.
        logger.error(msg, t)
    }

}

/**
 * Formats as SLF4J does: each "{}" in [format] takes the next argument. A trailing Throwable is left
 * out of the message.
 */
private fun String.Companion.format(format: String, vararg args: Any?): String =
    MessageFormatter.arrayFormat(format, args).message
