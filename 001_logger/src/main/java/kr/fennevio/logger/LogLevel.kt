/*
 * Lets callers in this package name the model's Level as LogLevel.
 */
package kr.fennevio.logger

typealias LogLevel = kr.fennevio.logger.model.Level
