/*
 * Defines a read-only, string-keyed context map and a default implementation that delegates
 * lookups to the map it wraps. Cloning and merging build fresh maps, so their results never share
 * storage with the operands.
 */
package kr.fennevio.logger.context

interface LogContext : Map<String, Any> {

    operator fun plus(other: LogContext?): LogContext

    fun clone(): LogContext = LogContext(this.toMap())

    @Suppress("UNCHECKED_CAST")
    fun toImmutable(): LogContext = LogContext(this.toMap() as Map<String, Any>)

    @Suppress("UNCHECKED_CAST")
    fun toMutable(): MutableLogContext = MutableLogContext(this.toMutableMap() as MutableMap<String, Any>)

}

fun LogContext(map: Map<String, Any>): LogContext = LogContextImpl(map)

/**
 * The map is stored without copying, so later changes to a mutable map passed in show through
 * here.
 */
private class LogContextImpl(private val map: Map<String, Any>) : LogContext, Map<String, Any> by map {

    // As in MutableLogContext: entries of other win on equal keys, and null gives a copy.
    override fun plus(other: LogContext?): LogContext {
        return if (other == null) clone() else LogContext(LinkedHashMap<String, Any>(this).apply { putAll(other) })
    }

    override fun toString(): String = map.toString()

}
