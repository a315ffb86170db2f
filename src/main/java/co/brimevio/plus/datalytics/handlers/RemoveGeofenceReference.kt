package co.brimevio.plus.datalytics.handlers

import co.brimevio.plus.datalytics.geofencerx.GeofenceProvider
import co.brimevio.plus.datalytics.messages.downstream.RemoveGeofenceMessage

/**
 * Only the geofence id from the message is used to remove it.
 */
class RemoveGeofenceReference(private val receiver: GeofenceProvider) :
    (RemoveGeofenceMessage) -> Unit {
    override fun invoke(geofenceMessage: RemoveGeofenceMessage) {
        receiver.removeGeofenceById(geofenceMessage.geofenceId)
    }
}
