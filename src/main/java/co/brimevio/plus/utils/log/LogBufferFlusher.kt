/*
 * Collects log entries that share a tag into one batch and flushes it once that tag has been quiet
 * for the entry's timeout. The logger's batches and debouncers maps, keyed by tag, hold the state
 * between runs. Each run appends its entry and pings the tag's debouncer. The first entry for a
 * tag creates that debouncer, and the flush clears both map slots.
 */
package co.brimevio.plus.utils.log

import co.brimevio.plus.utils.rx.justDo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LogBufferFlusher(val logBuilder: Logger, val entry: Logger.LogBuilder) : Runnable {
    override fun run() {
        // An entry missing either a tag or a timeout is dropped here, neither batched nor logged.
        val tag = entry.tag ?: return
        val timeout = entry.timeout ?: return

        if (!logBuilder.batches.containsKey(tag)) {
            logBuilder.batches[tag] = mutableListOf()
        }
        logBuilder.batches[tag]?.add(entry)

        // Entries with the same tag are flushed together once no new one arrives within the timeout
        if (!logBuilder.debouncers.containsKey(tag)) {
            val subject = PublishSubject.create<Boolean>()
            // Each ping restarts the wait: with a 500 ms timeout and entries at 0, 200 and 400 ms,
            // one flush runs near 900 ms.
            subject.debounce(timeout.toLong(), TimeUnit.MILLISECONDS, logBuilder.scheduler).firstElement().justDo {
                try {
                    val batch = logBuilder.batches[tag]!!
                    // The lambda captured the entry that created this debouncer, so a single entry
                    // and the batch's message, level, throwable and tags all come from it.
                    if (batch.size < 2) {
                        // don't batch
                        logBuilder.addEntry(entry)
                    } else {
                        val logBatch = co.brimevio.plus.utils.log.LogBatch(
                            batch,
                            message = entry.message,
                            level = entry.level,
                            fallbackLevel = entry.fallbackLevel,
                            throwable = entry.throwable,
                            tags = entry.tags
                        )
                        entry.callback?.invoke(logBatch)
                        logBuilder.flushBatch(logBatch)
                    }
                } catch (ex: Exception) {
                    logBuilder.logInternal(LogLevel.ERROR, ex.message ?: "", ex)
                }
                subject.onComplete()

                // Clearing both slots lets the next entry with this tag start a fresh batch and
                // debouncer.
                logBuilder.debouncers.remove(tag)
                logBuilder.batches.remove(tag)
            }
            logBuilder.debouncers[tag] = subject
        }

        logBuilder.debouncers[tag]?.onNext(true)
    }
}
