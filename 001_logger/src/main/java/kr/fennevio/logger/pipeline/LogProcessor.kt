package kr.fennevio.logger.pipeline

import kr.fennevio.logger.JLog
import kr.fennevio.logger.interceptor.LogInterceptor
import kr.fennevio.logger.model.Log
import java.util.concurrent.CopyOnWriteArrayList

class LogProcessor {

    /**
     * Run in order: a false `filter` drops the log, `convert` replaces it for the next one.
     */
    val interceptors: MutableList<LogInterceptor> = CopyOnWriteArrayList()

    fun log(log: Log) {
        // Every source (JLogger, JUL, SLF4J) obeys the level of the JLog logger of the log's name.
        if (!log.isPrintable(JLog.get(log.loggerName).level)) return

        var current = log
        for (interceptor in interceptors) {
            if (!interceptor.filter(current)) return
            current = interceptor.convert(current)
        }
        StdOutPrinter.print(current)
    }

}
