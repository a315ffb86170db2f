package co.brimevio.plus.utils.rx

import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

class ErrorLogConsumer<T>(val tags: Array<out String>) : Consumer<Throwable> {

    /**
     * Logs an error that occurred inside a reactive stream along with the given tags.
     *
     * @param error The error that occurred inside a reactive stream.
     */
    override fun accept(error: Throwable) {
        // Only tags and the throwable are set; no message is given.
        BrimevioLogger.instance.newBuilder()
                .setTags(*tags)
                .setThrowable(error)
                .log()
    }
}
