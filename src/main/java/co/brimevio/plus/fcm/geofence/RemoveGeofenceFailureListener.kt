package co.brimevio.plus.fcm.geofence

import co.brimevio.plus.fcm.geofence.GeofenceException
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class RemoveGeofenceFailureListener(source: RemoveGeofenceSingle,
                                             private val emitter: SingleEmitter<Boolean>) : OnFailureListener {
    /**
     * Wraps the Play Services failure in a GeofenceException and keeps the original as the cause.
     */
    override fun onFailure(e: Exception) {
        emitter.onError(GeofenceException("Removing geofence failed", e))
    }
}
