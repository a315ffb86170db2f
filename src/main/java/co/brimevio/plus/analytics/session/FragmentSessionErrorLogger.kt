/*
 * Error consumer for the fragment session flow that logs the throwable with the fragment's name
 * and a session id.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class FragmentSessionErrorLogger(private val tracker: ActivityUpdateMapper,
                                          private val fragment: FragmentInfo) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // The session id is read through the mapper's flow rather than through a session manager,
        // and extra AnalyticsException data pairs are appended last.
        BrimevioLogger.logger.error("Session", "Error trying to update session flow on fragment resume",
            e, "Session Id" to tracker.flow.sessionIdHolder.id(),
            "Fragment" to fragment.fragmentName,
            *((e as? AnalyticsException)?.data ?: arrayOf()))
    }
}
