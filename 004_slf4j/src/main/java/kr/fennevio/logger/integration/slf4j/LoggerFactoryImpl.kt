/*
 * Supplies SLF4J with loggers, building a new Slf4jLogger for every requested name.
 */
package kr.fennevio.logger.integration.slf4j

import org.slf4j.ILoggerFactory
import org.slf4j.Logger

class LoggerFactoryImpl: ILoggerFactory {

    override fun getLogger(name: String): Logger {
        return Slf4jLogger(name)
    }

}
