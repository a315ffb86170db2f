package co.brimevio.plus.datalytics.handlers

import co.brimevio.plus.datalytics.geofencerx.GeofenceProvider
import co.brimevio.plus.messages.downstream.GeofenceMessage

/**
 * Sends each geofence message to the provider, which adds it or updates it.
 */
class AddGeofenceReference(private val receiver: GeofenceProvider) :
    (GeofenceMessage) -> Unit {
    override fun invoke(geofenceMessage: GeofenceMessage) {
        receiver.addOrUpdateGeofence(geofenceMessage)
    }
}
