/*
 * Backs observeAvailability: each subscription asks the fused client for location availability and
 * routes the task's success and failure to the Single's emitter.
 */
package co.brimevio.plus.fcm.location

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class LocationAvailabilitySource(private val provider: FusedLocationManager) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        provider.fusedLocationProviderClient.locationAvailability.apply {
            this.addOnSuccessListener(LocationAvailabilityListener(emitter))
            this.addOnFailureListener(SingleFailureListener(emitter))
        }
    }
}
