/*
 * Logs an error that ends a relay's stream through the shared BrimevioLogger, adding a fixed
 * message saying the relay terminated, plus the constructor's tags and the throwable.
 */
package co.brimevio.plus.utils.rx

import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

class RelayErrorLogConsumer<T>(val tags: Array<out String>) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        BrimevioLogger.instance.newBuilder()
                .setMessage("Unhandled exception occurred in relay causing it to terminate")
                .setTags(*tags)
                .setThrowable(error)
                .log()
    }
}
