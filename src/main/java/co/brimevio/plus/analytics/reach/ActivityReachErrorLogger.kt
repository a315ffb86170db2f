/*
 * Logs failures from activity reach goal handling under the "Goal" tag with the activity's simple
 * class name; an AnalyticsException also adds its extras as key-value pairs, while other
 * throwables add none.
 */
package co.brimevio.plus.analytics.reach

import android.app.Activity
import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.utils.log.logger
import io.reactivex.functions.Consumer

class ActivityReachErrorLogger(
        private val activity: Activity
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        logger.error("Goal", "Error handling activityReachGoals on start of a new activity",
                e,
                "Activity Name" to activity.javaClass.simpleName,
                *((e as? AnalyticsException)?.extras ?: emptyArray()))
    }
}
