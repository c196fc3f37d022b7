/*
 * Checks that Slf4jLogger answers enabled checks from a new logger's INFO default, fills {}
 * placeholders and prints warn at WARNING level.
 */
package kr.fennevio.logger.slf4j

import kr.fennevio.logger.capture
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class Slf4jLoggerTest {

    @Test
    fun `answers isXxxEnabled by the logger's level and warns as WARNING`() {
        val logger = Slf4jLogger("test.slf4j")
        assertTrue(logger.isErrorEnabled)
        // TRACE is below the INFO default.
        assertFalse(logger.isTraceEnabled)
        val printed = capture { logger.warn("low {} at 5%", "stock") }
        assertContains(printed.out, "WARNING test.slf4j - low stock at 5%")
    }

}
