/*
 * Builds a Single that asks a MessageSender to remove one geofence id and gives its Boolean
 * result.
 */
package co.brimevio.plus.datalytics.geofencerx

import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.messaging.MessageSender
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class GeofenceIdRemover(private val geofenceId: String) : Function<Any, Single<Boolean>> {
    override fun apply(t: Any): Single<Boolean> {
        // single(false) gives false if removal finishes without emitting; no result within five
        // seconds errors with TimeoutException.
        return (t as MessageSender).remove(geofenceId)
                .timeout(5, TimeUnit.SECONDS, SafeRunner.executor)
                .single(false)
    }

}
