/*
 * Adds a mutable context whose implementation wraps the caller's map, so writes land in that map.
 * plus builds a new merged context, plusAssign merges in place, and snap freezes a read-only copy.
 */
package kr.fennevio.logger.context

interface MutableLogContext : MutableMap<String, Any>, LogContext {

    override operator fun plus(other: LogContext?): MutableLogContext {
        return if (other == null) {
            clone()
        } else {
            MutableLogContext(
                LinkedHashMap<String, Any>().let {
                    it.putAll(this)
                    // Applied second, so other wins on shared keys: {a=1} plus {a=2} gives {a=2}.
                    it.putAll(other)
                    it
                }
            )
        }
    }

    operator fun plusAssign(other: LogContext?) {
        if (other != null) {
            putAll(other)
        }
    }

    fun snap(): LogContext {
        return LogContext(this.toMap())
    }

    override fun clone(): MutableLogContext = MutableLogContext(this.toMutableMap())

}

fun MutableLogContext(map: MutableMap<String, Any>): MutableLogContext = MutableLogContextImpl(map)

private class MutableLogContextImpl(private val map: MutableMap<String, Any>) :
    MutableLogContext, MutableMap<String, Any> by map {

    override fun toString(): String = map.toString()

}
