package co.brimevio.plus.utils.log

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Hands log entries to its handlers. Entries given a batch [LogBuilder.tag] and a
 * [LogBuilder.timeout] go through [LogBufferFlusher] first, on [scheduler], which also owns
 * [batches] and [debouncers].
 */
class Logger(val scheduler: Scheduler = Schedulers.single()) {
    /** One handler per handler tag, see [LogHandler.equals]. */
    val handlers: MutableSet<LogHandler> = mutableSetOf()
    val batches: MutableMap<String, MutableList<LogBuilder>> = mutableMapOf()
    val debouncers: MutableMap<String, PublishSubject<Boolean>> = mutableMapOf()

    fun log(entry: LogBuilder) {
        if (entry.tag != null && entry.timeout != null) {
            scheduler.scheduleDirect(LogBufferFlusher(this, entry))
        } else {
            addEntry(entry)
        }
    }

    fun addEntry(entry: LogBuilder) {
        for (handler in handlers) handler.publish(entry)
    }

    fun flushBatch(batch: LogBatch) = addEntry(batch)

    /** The logger's own failures skip batching and go straight to the handlers. */
    fun logInternal(level: LogLevel, message: String, throwable: Throwable?) {
        addEntry(LogBuilder().tags("Logger").level(level).setMessage(message).setThrowable(throwable))
    }

    /**
     * One log entry. Its fluent setters return the entry itself; several names stand for the same
     * setter. [log] sends it to the logger it was made by.
     */
    open class LogBuilder(private val logger: Logger? = null) {
        /** Entries of one batch tag, logged less than [timeout] ms apart, are logged as one batch. */
        var tag: String? = null
        var timeout: Int? = null
        var callback: ((LogBatch) -> Unit)? = null

        var message: String? = null
            private set
        var level: LogLevel? = null
            private set
        var throwable: Throwable? = null
            private set
        var fallbackLevel: LogLevel = LogLevel.DEBUG
        val tags: MutableList<String> = mutableListOf()
        val data: MutableMap<String, Any?> = linkedMapOf()
        val threadName: String = Thread.currentThread().name

        /** The level of an entry given none: errors for entries with a throwable. */
        val defaultLevel: LogLevel
            get() = if (throwable != null) LogLevel.ERROR else fallbackLevel

        fun setMessage(message: String?) = apply { this.message = message }
        fun message(message: String?) = setMessage(message)
        fun setThrowable(throwable: Throwable?) = apply { this.throwable = throwable }
        fun level(level: LogLevel?) = apply { this.level = level }
        fun withLevel(level: LogLevel?) = level(level)
        fun tags(vararg tags: String) = apply { this.tags.addAll(tags) }
        fun setTags(vararg tags: String) = tags(*tags)
        fun tag(tag: String) = tags(tag)
        fun withTag(tag: String) = tags(tag)
        fun put(key: String, value: Any?) = apply { data[key] = value }
        fun data(key: String, value: Any?) = put(key, value)
        fun withData(key: String, value: Any?) = put(key, value)

        fun log() {
            logger?.log(this)
        }
    }

    /** Shorthands that log through [BrimevioLogger]. */
    companion object {
        fun info(tag: String, message: String) = BrimevioLogger.info(tag, message)
        fun warn(tag: String, message: String) = BrimevioLogger.warn(tag, message)
        fun error(tag: String, message: String) = BrimevioLogger.error(tag, message, null)
        fun errorWithData(tag: String, message: String, vararg data: Pair<String, Any?>) =
                BrimevioLogger.error(tag, message, null, *data)
    }
}
