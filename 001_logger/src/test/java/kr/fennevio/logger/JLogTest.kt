/*
 * Checks that JLogger output follows its logger's level, read again on each call, and that ERROR
 * lines with their stack traces go to standard error while standard output stays empty.
 */
package kr.fennevio.logger

import kr.fennevio.logger.model.Level
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

class JLogTest {

    @Test
    fun `prints at or above the logger's level, and follows level changes`() {
        val logger = JLog.get("test.levels")
        // JLog keeps one logger per name, so a second get returns the same instance whose level
        // the processor reads.
        assertSame(logger, JLog.get("test.levels"))
        val printed = capture {
            logger.info("first info")
            // Dropped, since a new logger starts at INFO.
            logger.debug("hidden debug")
            logger.level = Level.DEBUG
            logger.debug("shown debug")
        }
        assertContains(printed.out, "INFO test.levels - first info")
        assertFalse(printed.out.contains("hidden debug"))
        assertContains(printed.out, "DEBUG test.levels - shown debug")
        assertEquals("", printed.err)
    }

    @Test
    fun `error goes to standard error with its stack trace`() {
        val printed = capture { JLog.get("test.errors").error("failed", IllegalStateException("boom")) }
        assertEquals("", printed.out)
        assertContains(printed.err, "ERROR test.errors - failed")
        assertContains(printed.err, "java.lang.IllegalStateException: boom")
        // The exception is built inside this test's lambda, so its trace holds frames from
        // JLogTest.
        assertTrue(printed.err.contains("\tat kr.fennevio.logger.JLogTest"))
    }

}
