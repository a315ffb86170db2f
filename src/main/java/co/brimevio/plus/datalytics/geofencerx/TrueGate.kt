/*
 * Accepts only a Boolean true value; any non-Boolean input throws ClassCastException.
 */
package co.brimevio.plus.datalytics.geofencerx

import io.reactivex.functions.Predicate

internal object TrueGate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        t as Boolean
        return t
    }
}
