/*
 * Passes a Throwable through only when it does not equal the stored error.
 */
package co.brimevio.plus.datalytics.geofencerx

import io.reactivex.functions.Predicate

internal class ErrorMismatchFilter(private val error: Throwable) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        t as Throwable
        return t != error
    }
}
