package co.brimevio.plus.fcm.geofence

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class RemoveGeofenceSingle(private val manager: GeofenceManager,
                                    @JvmField val geofenceId: String) : SingleOnSubscribe<Boolean> {
    /**
     * Asks to remove only this one id. The listeners attached below get the emitter so they can
     * report how the task ended.
     */
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        manager.geofencingClient
                .removeGeofences(listOf(geofenceId))
                .apply {
                    addOnSuccessListener(GeofenceUnregisterListener(this@RemoveGeofenceSingle,
                            emitter))
                    addOnFailureListener(RemoveGeofenceFailureListener(this@RemoveGeofenceSingle,
                            emitter))
                    addOnCanceledListener(GeofenceUnregisterFailureListener(this@RemoveGeofenceSingle,
                            emitter))
                }
    }
}
