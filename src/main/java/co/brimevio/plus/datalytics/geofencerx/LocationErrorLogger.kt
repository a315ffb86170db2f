/*
 * Logs a fixed location-fetch failure message at TRACE level under the Datalytics tag, as a
 * Throwable callback.
 */
package co.brimevio.plus.datalytics.geofencerx

import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.BrimevioLogger

internal object LocationErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val logItem = BrimevioLogger.error()
        logItem.level(LogLevel.TRACE)
        logItem.message("Failed to fetch location")
        logItem.tag("Datalytics")
        logItem.log()
    }

}
