package co.brimevio.plus.info

import android.location.Location
import io.reactivex.functions.Function

class LocationMapper(private val locationProvider: LocationProvider)
    : Function<Location, Map<String, Any?>> {

    override fun apply(location: Location): Map<String, Any?> {
        // The branch matches via equals() against the provider's emptyLocation. Otherwise lat
        // 35.7, long 51.4 gives {"lat": 35.7, "long": 51.4}, or {"location": {...}} when nested.
        val info = when (location) {
            // If locationProvider's location is equal to `emptyLocation`
            // then we should provide an empty map
            locationProvider.emptyLocation -> emptyMap<String, Any?>()
            else ->
                mapOf("lat" to location.latitude, "long" to location.longitude).let {
                    if (locationProvider.nested) mapOf("location" to it) else it
                }
        }
        return info
    }
}
