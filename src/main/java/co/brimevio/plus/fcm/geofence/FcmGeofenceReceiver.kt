package co.brimevio.plus.fcm.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.utils.log.BrimevioLogger
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

/**
 * Receives the geofencing service's broadcast (through GeofenceManager's pending intent) and hands
 * the ids of the geofences entered to the geofence manager.
 */
class FcmGeofenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent)
        if (event.hasError()) {
            BrimevioLogger.warn("FCM", "Geofence event failed", "Error" to event.errorCode)
            return
        }
        if (event.geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER) return
        val manager = ComponentRegistry.getComponent(GeofenceManager::class.java) ?: return
        event.triggeringGeofences.forEach { manager.onGeofenceTriggered(it.requestId) }
    }
}

class GeofenceException(message: String, cause: Throwable) : Exception(message, cause)
