package co.brimevio.plus.datalytics.geofencerx

import co.brimevio.plus.messages.downstream.GeofenceMessage
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Registers the geofence with [provider]; emits the original [error] on success,
 * or the new registration error on failure.
 */
internal class GeofenceFallback(val provider: GeofenceProvider,
                                val error: Throwable) : Function<Any, Single<Throwable>> {
    /**
     * A failed registration is emitted as a value rather than an error, so the returned Single
     * never errors from registering.
     */
    override fun apply(t: Any): Single<Throwable> {
        return provider.registerGeofence(t as GeofenceMessage)
                .map(FallbackErrorMapper(this)).onErrorReturn(ErrorPassthrough::apply)
    }
}
