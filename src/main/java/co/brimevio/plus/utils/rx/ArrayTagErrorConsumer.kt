/*
 * Reports each stream error it receives to the shared BrimevioLogger as an entry carrying the
 * constructor's tags and the throwable.
 */
package co.brimevio.plus.utils.rx

import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

class ArrayTagErrorConsumer<T>(val tags: Array<out String>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        BrimevioLogger.instance.newBuilder()
                .setTags(*tags)
                .setThrowable(error)
                .log()
    }
}
