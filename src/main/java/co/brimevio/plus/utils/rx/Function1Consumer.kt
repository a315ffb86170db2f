/*
 * Adapts a one-argument Kotlin lambda to an RxJava Consumer, passing each item, null included,
 * straight through.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) = function(t)
}
