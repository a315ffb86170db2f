/*
 * Turns any error from the advertising-ID lookup into an empty string after logging its message at
 * debug level under the FCM tag, so the chain carries on with a value.
 */
package co.brimevio.plus.fcm.location

import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Function

internal object AdvertisingIdErrorMapper : Function<Throwable, String> {
    override fun apply(exception: Throwable): String {
        BrimevioLogger.logItem().apply {
            this.withTag("FCM")
            this.withLevel(LogLevel.DEBUG)
            this.message("Failed to fetch Google AdvertisingID")
            this.withData("Cause", exception.message)
            this.log()
        }
        // An empty string is also what AdvertisingIdFetcher emits when Play Services is missing.
        return ""
    }
}
