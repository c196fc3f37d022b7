package kr.fennevio.logger.interceptor

import kr.fennevio.logger.model.Log

class ClassLoggerAutoNamer(val length: Int = 32) : LogInterceptor {

    override fun convert(log: Log): Log {
        return log.copy(loggerName = transform(log.loggerName))
    }

    // Shortens leading segments to their first letter until the name fits in `length`; the last segment is kept whole.
    private fun transform(name: String): String {
        val result = ArrayList<String>()
        val tokens = name.split(".")
        // A name without a dot is returned unchanged, whatever its length.
        if (tokens.size < 2) return name

        // For example, "com.example.Foo" with length 10 starts at diff 5 and becomes "c.e.Foo".
        var diff = name.length - length

        var idx = 0
        // The last segment is never shortened, so the result can still exceed `length`.
        while (diff > 0 && tokens.size - 1 > idx) {
            val token = tokens[idx]
            result.add(token[0].toString())
            diff -= token.length - 1

            idx++
        }

        while (tokens.size > idx) {
            result.add(tokens[idx])
            idx++
        }

        return result.joinToString(".")
    }

}
