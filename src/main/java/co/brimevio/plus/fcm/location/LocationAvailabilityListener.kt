/*
 * Completes a Single with the isLocationAvailable flag from the availability task; the result
 * arrives as Any and is cast, so any other type throws ClassCastException.
 */
package co.brimevio.plus.fcm.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter

internal class LocationAvailabilityListener(private val emitter: SingleEmitter<Boolean>): OnSuccessListener<Any> {
    override fun onSuccess(availability: Any) {
        emitter.onSuccess((availability as LocationAvailability).isLocationAvailable)
    }
}
