/*
 * A single shared function object that accepts any value, null included, and ignores it.
 */
package co.brimevio.plus.utils.rx

object NoOpConsumer : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {}
}
