package co.brimevio.plus.fcm.geofence

import android.app.PendingIntent
import android.content.Context
import co.brimevio.plus.fcm.geofence.GeofenceException
import co.brimevio.plus.fcm.location.isAvailable
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.rx.PublishRelay
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Manages geofences through the Play Services geofencing client
 */
class GeofenceManager(internal val context: Context,
                      internal val geofencePendingIntent: PendingIntent) {

    /**
     * Created on first use, so the client is only built when a geofence call needs it.
     */
    val geofencingClient: GeofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }

    private val relay = PublishRelay.create<String>()

    val geofenceIdStream: Observable<String> = relay

    fun removeGeofence(geofenceId: String): Single<Boolean> {
        // If isAvailable is false, removal resolves to false and does not fail.
        if (!isAvailable(context)) {
            return Single.just(false)
        }
        // This catch only covers exceptions thrown while building the Single. Failures after
        // subscription come through the task listeners.
        return try {
            Single.create(RemoveGeofenceSingle(this, geofenceId))
                    .subscribeOn(cpuThread())
                    .observeOn(cpuThread())
        } catch (e: java.lang.Exception) {
            Single.error(GeofenceException("Error occurred while removing geofence", e))
        }
    }
}
