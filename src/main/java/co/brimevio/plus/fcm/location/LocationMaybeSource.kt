/*
 * Backs observeLocation: each subscription reads the fused client's cached last location, handing
 * a success to LastLocationListener and a task failure to the Maybe as its error.
 */
package co.brimevio.plus.fcm.location

import android.location.Location
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

internal class LocationMaybeSource(private val provider: FusedLocationManager) : MaybeOnSubscribe<Location> {
    override fun subscribe(emitter: MaybeEmitter<Location>) {
        provider.fusedLocationProviderClient.lastLocation
                .apply {
                    // Only the cached location is read here; no fresh fix is requested.
                    this.addOnSuccessListener(LastLocationListener(emitter))
                    this.addOnFailureListener(MaybeFailureListener(emitter))
                }
    }
}
