/*
 * Logs at error level when a fragment duration update fails, passing the throwable with the
 * session id and fragment name, plus AnalyticsException data pairs when present.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class FragmentUpdateErrorHandler(private val flow: FragmentUpdateMapper, private val session: FragmentInfo) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The session id is read through the mapper's manager at log time, so it is the id current
        // at that moment.
        BrimevioLogger.error("Session",
                "Error trying to update fragment duration in sessionFlow",
                throwable,
                "Session Id" to flow.flow.sessionIdHolder.sessionId,
                "Fragment" to session.fragmentName,
                    *((throwable as? AnalyticsException)?.data ?: emptyArray()))
    }
}
