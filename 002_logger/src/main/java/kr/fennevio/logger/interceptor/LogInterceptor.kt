/*
 * Log hook whose defaults keep every record and pass it unchanged.
 */
package kr.fennevio.logger.interceptor

import kr.fennevio.logger.model.Log

interface LogInterceptor {

    fun filter(log: Log): Boolean = true

    fun convert(log: Log): Log = log

}
