package co.brimevio.plus.datalytics.geofencerx

import co.brimevio.plus.messages.downstream.GeofenceMessage
import co.brimevio.plus.messaging.MessageSender
import co.brimevio.plus.utils.log.BrimevioLogger
import co.brimevio.plus.utils.rx.subscribeTagged
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Adds and removes geofences through the geofencing services' [senders], tried in turn.
 */
class GeofenceProvider(private val senders: List<MessageSender>) {

    /** True once a sender has registered the geofence, false when none could. */
    fun registerGeofence(message: GeofenceMessage): Single<Boolean> =
            Observable.fromIterable(senders).concatMapSingle(GeofenceRegistrar(message)).filter(TrueFilter).first(false)

    fun addOrUpdateGeofence(message: GeofenceMessage) {
        registerGeofence(message).subscribe({ added ->
            if (added) BrimevioLogger.debug("Geofence", "Geofence registered", "GeofenceID" to message.getTrackingId())
            else BrimevioLogger.warn("Geofence", "No geofencing service could register the geofence", "Geofence" to message)
        }, { BrimevioLogger.error("Geofence", "Registering geofence failed", it, "Geofence" to message) })
    }

    /** Removes the geofence from the first sender that has it; fails (logged) when none had it. */
    fun removeGeofenceById(id: String) {
        Observable.fromIterable(senders).concatMapSingle(GeofenceIdRemover(id)).any(TrueCheck)
                .flatMapCompletable(GeofenceRemovalChecker(id)).subscribeTagged("Geofence")
    }
}
