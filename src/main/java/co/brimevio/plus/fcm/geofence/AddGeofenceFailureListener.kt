package co.brimevio.plus.fcm.geofence

import co.brimevio.plus.fcm.geofence.GeofenceException
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class AddGeofenceFailureListener(private val source: AddGeofenceSingle,
                                          private val emitter: SingleEmitter<Boolean>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The message id goes into the error text so a failed add can be traced to its geofence.
        emitter.onError(GeofenceException("Adding or updating geofence failed - ${source.message.id}", e))
    }
}
