package kr.fennevio.logger.context

interface LogContext : Map<String, Any> {

    operator fun plus(other: LogContext?): LogContext

    /**
     * Copies entries into a new map, so later changes to this context don't reach the clone.
     */
    fun clone(): LogContext = LogContext(this.toMap())

    @Suppress("UNCHECKED_CAST")
    fun toImmutable(): LogContext = LogContext(this.toMap() as Map<String, Any>)

    @Suppress("UNCHECKED_CAST")
    fun toMutable(): MutableLogContext = MutableLogContext(this.toMutableMap() as MutableMap<String, Any>)

}
