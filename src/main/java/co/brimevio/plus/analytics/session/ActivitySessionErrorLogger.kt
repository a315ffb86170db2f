/*
 * Error consumer for the activity session chain that logs the throwable with the session id read
 * through the tracker's session manager.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class ActivitySessionErrorLogger(private val tracker: ActivitySessionTracker) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // For an AnalyticsException, its data pairs follow the session id pair; any other error
        // adds none.
        BrimevioLogger.logger.error("Session", "Error trying to update session flow on activity resume",
            e, "Session Id" to tracker.sessionManager.sessionIdHolder.id(),
            *((e as? AnalyticsException)?.data ?: arrayOf()))
    }
}
