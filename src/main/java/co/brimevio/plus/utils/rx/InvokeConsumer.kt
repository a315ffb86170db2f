/*
 * Wraps a one-argument Kotlin lambda as an RxJava Consumer that forwards every item, null
 * included.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.functions.Consumer

class InvokeConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) = function(t)
}
