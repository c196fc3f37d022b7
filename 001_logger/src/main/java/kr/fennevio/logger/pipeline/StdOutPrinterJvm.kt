/*
 * Writes one line of text to the standard error stream.
 */
package kr.fennevio.logger.pipeline

fun eprintln(text: String) = System.err.println(text)
