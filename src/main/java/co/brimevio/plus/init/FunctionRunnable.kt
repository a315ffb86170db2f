/*
 * Adapts a Kotlin no-argument function to a Java Runnable whose run() calls it.
 */
package co.brimevio.plus.init

class FunctionRunnable(val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
