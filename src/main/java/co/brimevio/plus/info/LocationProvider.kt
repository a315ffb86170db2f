package co.brimevio.plus.info

import android.location.Location
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messaging.DataProvider
import co.brimevio.plus.utils.seconds
import io.reactivex.Single

/**
 * Provides the coordinates of the device's location
 * @param nested whether the location data is nested under a `location` key
 */
class LocationProvider(val nested: Boolean) : DataProvider() {

    // Stands for a missing location; it is mapped to an empty map
    val emptyLocation = Location("")

    /**
     * Throws ComponentNotAvailableException when no CoreComponent is registered, before any Single
     * is built.
     */
    @Throws(ComponentNotAvailableException::class)
    override fun provide(): Single<Map<String, Any?>> {
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        // Waits up to 10 seconds for a location; emptyLocation is passed here and later mapped to
        // an empty map.
        return core.geoUtils()
                .getLocation(seconds(10))
                .toSingle(emptyLocation)
                .map(LocationMapper(this))
    }
}
