/*
 * Casts each value to Throwable unchanged; a non-Throwable throws ClassCastException.
 */
package co.brimevio.plus.datalytics.geofencerx

import io.reactivex.functions.Function

internal object ErrorPassthrough : Function<Any, Throwable> {
    override fun apply(t: Any): Throwable {
        return t as Throwable
    }

}
