/*
 * Logs each fetched location's latitude and longitude as one data entry, at TRACE level under the
 * Datalytics tag.
 */
package co.brimevio.plus.datalytics.geofencerx

import android.location.Location
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.BrimevioLogger

internal object LocationLogger : (Location) -> Unit {
    override fun invoke(location: Location) {
        val logItem = BrimevioLogger.debug()
        logItem.level(LogLevel.TRACE)
        logItem.message("Location fetched")
        // Joined with a slash, e.g. latitude 35.7 and longitude 51.4 log as 35.7/51.4.
        logItem.data("Lat/lng", "${location.latitude}/${location.longitude}")
        logItem.tag("Datalytics")
        logItem.log()
    }

}
