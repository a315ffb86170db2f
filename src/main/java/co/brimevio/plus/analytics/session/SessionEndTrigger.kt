/*
 * Each time it is invoked, it ignores the activity and schedules SessionEndDetectorTask.Options on
 * the session manager's scheduler.
 */
package co.brimevio.plus.analytics.session

import android.app.Activity
import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask

internal class SessionEndTrigger(private val sessionManager: SessionManager) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        sessionManager.scheduler.schedule(SessionEndDetectorTask.Options)
    }
}
