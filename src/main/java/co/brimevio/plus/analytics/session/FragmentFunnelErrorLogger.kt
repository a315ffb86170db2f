/*
 * Error consumer for the fragment funnel chain that logs the throwable with the session id and the
 * fragment's name, plus any AnalyticsException data.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class FragmentFunnelErrorLogger(private val tracker: FragmentFunnelTracker,
                                         private val fragment: FragmentInfo) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // The fragment name comes from the FragmentInfo captured at construction, not from the
        // error.
        BrimevioLogger.logger.error("Session", "Error trying to update funnel on new fragment resume",
            e, "Session Id" to tracker.sessionManager.sessionIdHolder.id(),
            "Fragment" to fragment.fragmentName,
            *((e as? AnalyticsException)?.data ?: arrayOf()))
    }
}
