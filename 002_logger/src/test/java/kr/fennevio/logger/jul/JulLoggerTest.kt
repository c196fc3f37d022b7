/*
 * Checks that a java.util.logging record handled by JulLogger prints its raw message with its
 * parameters as meta, and obeys the JLog logger of the same name.
 */
package kr.fennevio.logger.jul

import kr.fennevio.logger.JLog
import kr.fennevio.logger.capture
import kr.fennevio.logger.model.Level
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class JulLoggerTest {

    private val jul = java.util.logging.Logger.getLogger("test.jul").apply {
        // Without this, the root logger's console handler would print each record a second time.
        useParentHandlers = false
        level = java.util.logging.Level.ALL
        addHandler(JulLogger())
    }

    @Test
    fun `a record prints unformatted with its parameters as meta, and obeys the JLog level`() {
        val printed = capture {
            jul.log(java.util.logging.Level.WARNING, "order {0} of {1}", arrayOf<Any>("a-1", 5))
            // INFO is now below this logger's level, so the next record is dropped and output
            // holds one line.
            JLog.get("test.jul").level = Level.WARNING
            jul.info("dropped")
        }
        assertEquals(
            "WARNING test.jul - order {0} of {1} {0=a-1, 1=5}",
            printed.out.trim().substringAfter("] "),
        )
    }

}
