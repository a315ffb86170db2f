package co.brimevio.plus.fcm.geofence

import android.app.PendingIntent
import android.content.Context
import co.brimevio.plus.fcm.geofence.GeofenceException
import co.brimevio.plus.fcm.location.isAvailable
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.messages.downstream.GeofenceMessage
import co.brimevio.plus.messaging.MessageSender
import co.brimevio.plus.utils.rx.PublishRelay
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Manages geofences through the Play Services geofencing client: it sends geofences to watch for
 * the device entering them, and streams the ids of those entered.
 */
class GeofenceManager(internal val context: Context,
                      internal val geofencePendingIntent: PendingIntent) : MessageSender() {

    /**
     * Created on first use, so the client is only built when a geofence call needs it.
     */
    val geofencingClient: GeofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }

    private val relay = PublishRelay.create<String>()

    val geofenceIdStream: Observable<String> = relay

    /** The device entered the geofence of [geofenceId] (see FcmGeofenceReceiver). */
    fun onGeofenceTriggered(geofenceId: String) = relay.accept(geofenceId)

    override fun send(message: GeofenceMessage): Observable<Boolean> = addGeofence(message).toObservable()

    override fun remove(id: String): Observable<Boolean> = removeGeofence(id).toObservable()

    /** Has the device's entering the message's region reported; false when Play services are unavailable. */
    fun addGeofence(message: GeofenceMessage): Single<Boolean> {
        if (!isAvailable(context)) {
            return Single.just(false)
        }
        val geofence = Geofence.Builder()
                .setRequestId(message.id)
                .setCircularRegion(message.lat, message.long, message.radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()
        val request = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build()
        return Single.create(AddGeofenceSingle(this, request, message))
                .subscribeOn(cpuThread())
                .observeOn(cpuThread())
    }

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
