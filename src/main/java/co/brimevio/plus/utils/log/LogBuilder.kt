package co.brimevio.plus.utils.log

/**
 * Logs through [core]: one function per level, a second tag where callers give two, and the
 * short names d, i, e of the Java callers.
 */
open class LogBuilder(@JvmField val core: Logger) {

    /**
     * Entries of one batch tag, flushed together by [LogBufferFlusher]; the batch is logged as
     * one entry and [messages] gives the entries in it.
     */
    class LogBatch(
            val entries: List<Logger.LogBuilder>,
            message: String?,
            level: LogLevel?,
            fallbackLevel: LogLevel,
            throwable: Throwable?,
            tags: Collection<String>
    ) : Logger.LogBuilder() {
        init {
            setMessage(message).level(level).setThrowable(throwable).tags(*tags.toTypedArray())
            this.fallbackLevel = fallbackLevel
        }

        fun messages(): List<Logger.LogBuilder> = entries
    }

    fun newBuilder() = Logger.LogBuilder(core)
    fun builder() = newBuilder()
    fun def() = newBuilder()
    fun logItem() = newBuilder()
    fun debug() = newBuilder().level(LogLevel.DEBUG)
    fun error() = newBuilder().level(LogLevel.ERROR)

    private fun log(level: LogLevel, tags: Array<out String>, message: String?, throwable: Throwable?,
                    data: Array<out Pair<String, Any?>>) {
        val entry = newBuilder().level(level).tags(*tags).setMessage(message).setThrowable(throwable)
        for ((key, value) in data) entry.put(key, value)
        entry.log()
    }

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.TRACE, arrayOf(tag), message, null, data)

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.DEBUG, arrayOf(tag), message, null, data)

    fun debug(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.DEBUG, arrayOf(tag, tag2), message, null, data)

    fun d(tag: String, message: String, vararg data: Pair<String, Any?>) = debug(tag, message, *data)

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.INFO, arrayOf(tag), message, null, data)

    fun info(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.INFO, arrayOf(tag, tag2), message, null, data)

    fun i(tag: String, message: String, vararg data: Pair<String, Any?>) = info(tag, message, *data)

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.WARNING, arrayOf(tag), message, null, data)

    fun warn(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) =
            log(LogLevel.WARNING, arrayOf(tag, tag2), message, null, data)

    fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
            log(LogLevel.WARNING, arrayOf(tag), message, throwable, data)

    fun error(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
            log(LogLevel.ERROR, arrayOf(tag), message, throwable, data)

    fun error(tag: String, throwable: Throwable) = log(LogLevel.ERROR, arrayOf(tag), throwable.message, throwable, emptyArray())

    fun e(tag: String, message: String, throwable: Throwable) = error(tag, message, throwable)

    fun e(tag: String, throwable: Throwable) = error(tag, throwable)

    fun fatal(message: String, throwable: Throwable) = log(LogLevel.PANIC, emptyArray(), message, throwable, emptyArray())
}

typealias LogBatch = LogBuilder.LogBatch

/** [BrimevioLogger] under the names the Kotlin files import. */
val logger: LogBuilder
    get() = BrimevioLogger

val brimevioLogger: LogBuilder
    get() = BrimevioLogger
