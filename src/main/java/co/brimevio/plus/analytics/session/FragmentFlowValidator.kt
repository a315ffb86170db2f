/*
 * Closes a fragment visit. It checks that the last entry in the list is the expected fragment,
 * adds the time since its last resume to its duration, and saves the session flow.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.Completable
import io.reactivex.functions.Consumer

internal class FragmentFlowValidator(private val flow: SessionManager, private val session: FragmentInfo) : Consumer<List<SessionFragment>> {
    override fun accept(list: List<SessionFragment>) {
        // Throwing from this Consumer fails the stream it runs in, and the AnalyticsException
        // carries key-value data for logging.
        if (list.isEmpty()) throw AnalyticsException("Empty fragmentFlow",
                "Activity" to session.activityName, "Id" to session.fragmentId)
        else if (list.last().name != session.fragmentName)
            throw AnalyticsException("Wrong value as last seen fragment in fragmentFlow",
                    "Expected Last Seen Fragment" to session.fragmentName, "Current" to list.last().name)
        else {
            // Example: with duration 1000, lastResumeTime 5000 and now 7000, the duration becomes
            // 3000.
            list.last().duration += flow.timeProvider.now() - list.last().lastResumeTime
            flow.sessionFlow.save()
            Completable.complete()
        }
    }
}
