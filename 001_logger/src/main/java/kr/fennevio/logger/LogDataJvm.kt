/*
 * Reads the calling thread's name afresh on every access.
 */
package kr.fennevio.logger

val threadName: String?
    get() = Thread.currentThread().name
