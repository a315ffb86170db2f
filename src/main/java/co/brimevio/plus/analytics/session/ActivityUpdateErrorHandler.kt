/*
 * Logs a warning when an activity duration update fails, tagged with the session id read through
 * the mapper's manager.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class ActivityUpdateErrorHandler(private val flow: ActivityNameMapper) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // Extra key-value pairs are added only for AnalyticsException, and the throwable itself is
        // not passed to the logger.
        BrimevioLogger.warn("Session",
                "Error trying to update activity duration in sessionFlow",
                "Session Id" to flow.flow.sessionIdHolder.sessionId,
                    *((throwable as? AnalyticsException)?.data ?: emptyArray()))
    }
}
