/*
 * Wraps a no-argument Kotlin lambda as an RxJava Action that calls it on run.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.functions.Action

class InvokeAction(private val action: () -> Unit) : Action {
    override fun run() = action()
}
