/*
 * Turns a removal result into a Completable: true completes, false errors with a GeofenceException
 * naming the geofence id.
 */
package co.brimevio.plus.datalytics.geofencerx

import co.brimevio.plus.datalytics.geofence.GeofenceException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class GeofenceRemovalChecker(private val geofenceId: String) : Function<Any, CompletableSource> {
    override fun apply(t: Any): CompletableSource {
        // A non-Boolean input throws ClassCastException here instead of giving an error
        // Completable.
        return if (t as Boolean) {
            Completable.complete()
        } else {
            Completable.error(GeofenceException("Failed to remove geofence $geofenceId from any of GeoProviders", null, null))
        }
    }
}
