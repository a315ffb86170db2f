/*
 * Maps a Boolean result to the fallback's stored error, whatever the Boolean's value.
 */
package co.brimevio.plus.datalytics.geofencerx

import io.reactivex.functions.Function

internal class FallbackErrorMapper(private val fallback: GeofenceFallback) : Function<Any, Throwable> {
    override fun apply(t: Any): Throwable {
        t as Boolean
        return fallback.error
    }
}
