package co.brimevio.plus.analytics.reach

import android.app.Activity
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.log.logger
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 *  Updates the activity view goals associated with a goal,
 *  then checks whether the goal has been reached.
 *
 * @param activity The current activity, which is needed in order to check view goals
 */
internal class ActivityGoalMapper<T, R>(
        private val goalStore: GoalTracker,
        private val activity: Activity
) : Function<ActivityReachGoalData, Completable> {

    override fun apply(t: ActivityReachGoalData): Completable {
        // The view goal update is built now but runs on subscription. andThen makes the reach
        // check wait for it, so the check sees updated view values.
        val viewGoalUpdate = goalStore.goalStore.updateViewGoals(t.viewGoals, activity)
        logger.debug("Analytics", "Goal", "Checking whether Activity goal has been reached")
        // The result is a Completable typed as Any. An update error skips the reach check.
        return viewGoalUpdate
                .andThen(Completable.defer(ActivityGoalReachCheck(goalStore.activityReachHandler, t))
                        .subscribeOn(cpuThread()))
    }

}
