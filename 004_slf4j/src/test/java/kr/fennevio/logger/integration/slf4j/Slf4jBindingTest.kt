/*
 * Checks that SLF4J's LoggerFactory, finding ServiceProviderImpl, hands out Slf4jLogger instances
 * that format through JLog and take their enabled state from JLog's logger of the same name.
 */
package kr.fennevio.logger.integration.slf4j

import kr.fennevio.logger.JLog
import kr.fennevio.logger.LogLevel
import kr.fennevio.logger.capture
import org.slf4j.LoggerFactory
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertTrue

class Slf4jBindingTest {

    @Test
    fun `LoggerFactory logs through JLog`() {
        val logger = LoggerFactory.getLogger("shop.Cart")
        assertIs<Slf4jLogger>(logger)
        val printed = capture {
            logger.info("added {} at 50%", 3)
            logger.debug("hidden")
            // SLF4J takes a Throwable left after the placeholders are filled as the exception, so
            // two arguments fill the message and the trace goes to standard error.
            logger.error("failed {} {}", "p-7", 2, IllegalStateException("boom"))
        }
        // The debug call prints nothing at the INFO default, so standard output holds only the
        // info line.
        assertEquals("INFO shop.Cart - added 3 at 50%", printed.out.trim().substringAfter("] "))
        assertContains(printed.err, "ERROR shop.Cart - failed p-7 2")
        assertContains(printed.err, "java.lang.IllegalStateException: boom")
    }

    @Test
    fun `isXxxEnabled follows the JLog logger's level`() {
        val logger = LoggerFactory.getLogger("shop.Levels")
        assertTrue(logger.isErrorEnabled)
        assertTrue(logger.isInfoEnabled)
        assertFalse(logger.isDebugEnabled)
        // Raising the JLog logger's level changes the SLF4J answer without fetching a new SLF4J
        // logger.
        JLog.get("shop.Levels").level = LogLevel.ERROR
        assertFalse(logger.isInfoEnabled)
    }

}
