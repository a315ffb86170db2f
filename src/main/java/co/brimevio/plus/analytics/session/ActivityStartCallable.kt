/*
 * Records an activity start in the session flow. It appends a new entry unless the last entry has
 * the same name, in which case it only refreshes that entry's lastResumeTime and saves.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.session.SessionActivity
import io.reactivex.Completable
import java.util.concurrent.Callable

internal class ActivityStartCallable(private val flow: SessionManager, private val activityName: String, private val sourceName: String?) : Callable<Any> {
    override fun call(): Any {

        // Only the last entry is compared. Example: with flow [Main, Detail], the name Detail
        // takes the else branch, while the name Main appends a third entry.
        return if (flow.sessionFlow.isEmpty() || flow.sessionFlow.last().name != activityName) {
            // The start time and lastResumeTime come from two separate now() calls, and the
            // duration starts at 0.
            val activity = SessionActivity(activityName, flow.timeProvider.now(),
                    flow.timeProvider.now(), 0, source = sourceName)
            flow.sessionFlow.add(activity)
        } else {
            if (flow.sessionFlow.last().name == activityName) {
                flow.sessionFlow.last().lastResumeTime = flow.timeProvider.now()
                flow.sessionFlow.save()
            } else {
                Completable.complete()
            }
        }
    }
}
