/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action, invoking it on run.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.functions.Action

class Function0Action(private val action: () -> Unit) : Action {
    override fun run() = action()
}
