package co.brimevio.plus.fcm.geofence

import co.brimevio.plus.messages.downstream.GeofenceMessage
import com.google.android.gms.location.GeofencingRequest
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class AddGeofenceSingle(private val manager: GeofenceManager,
                                 private val request: GeofencingRequest,
                                 val message: GeofenceMessage) : SingleOnSubscribe<Boolean> {
    /**
     * Registers the request with the shared pending intent, so triggered geofences reach one
     * receiver. The listeners below report the task's outcome through the emitter.
     */
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        manager.geofencingClient
                .addGeofences(request, manager.geofencePendingIntent)
                .apply {
                    addOnSuccessListener(GeofenceRegisterListener(this@AddGeofenceSingle,
                            emitter))
                    addOnFailureListener(AddGeofenceFailureListener(this@AddGeofenceSingle,
                            emitter))
                }
    }
}
