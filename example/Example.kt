/*
 * Walks through the entry points: a JLog logger whose level is raised at run time, an interceptor
 * added to the shared processor, and java.util.logging and SLF4J loggers that print through the
 * same pipeline.
 */
import kr.fennevio.logger.JLog
import kr.fennevio.logger.interceptor.ClassLoggerAutoNamer
import kr.fennevio.logger.jul.JulLogger
import kr.fennevio.logger.model.Level
import org.slf4j.LoggerFactory

fun main() {
    val logger = JLog.get("com.example.shop.Cart")
    logger.info("cart opened")
    logger.debug("not printed: the logger is at INFO")
    logger.level = Level.DEBUG
    logger.debug("printed now that the logger is at DEBUG")

    // Every log that reaches the shared processor after this passes through the interceptor.
    JLog.processor.interceptors.add(ClassLoggerAutoNamer(length = 16))
    logger.warning("the name is shortened by ClassLoggerAutoNamer")

    val jul = java.util.logging.Logger.getLogger("com.example.shop.Payment")
    jul.useParentHandlers = false
    jul.addHandler(JulLogger())
    jul.log(java.util.logging.Level.WARNING, "payment {0} retried {1} times", arrayOf<Any>("p-7", 2))

    LoggerFactory.getLogger("com.example.shop.Stock").info("{} items left through SLF4J", 3)
}
