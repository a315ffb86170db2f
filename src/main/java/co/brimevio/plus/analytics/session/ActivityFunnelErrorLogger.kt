/*
 * Error consumer for the activity funnel chain that logs the throwable under the "Session" tag
 * with the current session id.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class ActivityFunnelErrorLogger(private val tracker: ActivityFunnelTracker) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Errors other than AnalyticsException spread an empty array, so only the session id pair
        // is attached.
        BrimevioLogger.logger.error("Session", "Error trying to update activity funnel on new activity resume",
            e, "Session Id" to tracker.sessionManager.sessionIdHolder.id(),
            *((e as? AnalyticsException)?.data ?: arrayOf()))
    }
}
