/*
 * Passes a value only when it is the Boolean true; non-Booleans throw.
 */
package co.brimevio.plus.datalytics.geofencerx

import io.reactivex.functions.Predicate

internal object TrueCheck : Predicate<Any> {
    override fun test(t: Any): Boolean {
        t as Boolean
        return t
    }
}
