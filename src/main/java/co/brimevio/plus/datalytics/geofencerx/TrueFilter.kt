/*
 * Lets a value through only if it is Boolean true; non-Booleans throw.
 */
package co.brimevio.plus.datalytics.geofencerx

import io.reactivex.functions.Predicate

internal object TrueFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        t as Boolean
        return t
    }

}
