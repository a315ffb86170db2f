package co.brimevio.plus.analytics.reach

import android.app.Activity
import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.utils.log.logger
import io.reactivex.functions.Consumer

/**
 * Logs an error as warning if an error happens updating the view goals
 * associated with an activity
 */
internal class ActivityViewGoalErrorLogger<T>(val activity: Activity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only logs. Extra log pairs come from AnalyticsException data; other throwables add none.
        logger.warn("Session",
                "Error updating activity viewGoals on activity pause",
                t,
                "Activity Name" to activity.javaClass.simpleName,
                *((t as? AnalyticsException)?.data ?: emptyArray()))
    }
}
