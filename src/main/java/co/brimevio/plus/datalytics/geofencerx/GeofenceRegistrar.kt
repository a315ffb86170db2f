/*
 * Sends one geofence message through a MessageSender and gives its Boolean result, after logging a
 * debug entry with the sender and the tracking id.
 */
package co.brimevio.plus.datalytics.geofencerx

import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.messages.downstream.GeofenceMessage
import co.brimevio.plus.messaging.MessageSender
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class GeofenceRegistrar(private val message: GeofenceMessage) : Function<Any, Single<Boolean>> {
    override fun apply(t: Any): Single<Boolean> {
        t as MessageSender
        val logItem = BrimevioLogger.debug()
        logItem.tag("Geofence")
        logItem.message("Registering geofence to $t")
        logItem.data("GeofenceID", message.getTrackingId())
        logItem.log()
        // single(false) gives false if the send finishes without emitting; with no result within
        // five seconds, the Single errors with a TimeoutException scheduled on SafeRunner's
        // executor.
        return t.send(message).single(false).timeout(5, TimeUnit.SECONDS, SafeRunner.executor)
    }

}
