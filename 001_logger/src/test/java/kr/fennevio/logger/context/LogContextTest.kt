/*
 * Pins down how LogContext and MutableLogContext combine, as far as these assertions state: plus
 * merges two contexts into a new one, and plusAssign changes the mutable one in place.
 */
package kr.fennevio.logger.context

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotSame

class LogContextTest {

    @Test
    fun `plus lets the other win and gives a copy for null`() {
        val base = LogContext(mapOf("user" to "kim", "step" to 1))
        val other = LogContext(mapOf("step" to 2))
        // step is in both maps; the right operand's 2 replaces base's 1, while user carries over.
        assertEquals(mapOf<String, Any>("user" to "kim", "step" to 2), (base + other).toMap())
        // Adding null must still give a new object with equal entries, not base itself.
        assertNotSame(base, base + null)
        assertEquals(base.toMap(), (base + null).toMap())

        val mutable = MutableLogContext(mutableMapOf("user" to "kim", "step" to 1))
        assertEquals(mapOf<String, Any>("user" to "kim", "step" to 2), (mutable + other).toMap())
        assertNotSame(mutable, mutable + null)
    }

    @Test
    fun `plusAssign adds entries, and snap and clone keep their own`() {
        val context = MutableLogContext(mutableMapOf("user" to "kim"))
        val snap = context.snap()
        val clone = context.clone()
        context += LogContext(mapOf("step" to 3))
        // Adding null in place leaves the entries as they were.
        context += null
        assertEquals("{user=kim, step=3}", context.toString())
        // snap and clone were taken before both additions, so they must keep only user.
        assertEquals("{user=kim}", snap.toString())
        assertEquals("{user=kim}", clone.toString())
    }

}
