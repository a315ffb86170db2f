/*
 * Maps an availability flag to a location lookup: true delegates to
 * FusedLocationManager.observeLocation, and false completes empty without touching the location
 * client.
 */
package co.brimevio.plus.fcm.location

import android.location.Location
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class AvailabilityToLocationMapper(private val provider: FusedLocationManager) : Function<Boolean, Maybe<Location>> {

    override fun apply(available: Boolean): Maybe<Location> {
        return if (available) provider.observeLocation()
        else Maybe.empty()
    }
}
