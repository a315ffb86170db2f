package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.log.logger
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Check whether a [FragmentReachGoalData] is reached, after updating its view goals.
 *
 * @param viewGoal The fragment info holding the fragment container id.
 */
internal class FragmentGoalChecker(
        private val goalStore: GoalTracker,
        private val fragment: Fragment,
        private val viewGoal: FragmentInfo)
    : Function<FragmentReachGoalData, Completable> {
    /**
     * viewGoal only supplies containerId. The reach check later uses it to pick this container's
     * fragment flow.
     */
    override fun apply(goalData: FragmentReachGoalData): Completable {
        val viewGoalUpdate = goalStore.goalStore.updateViewGoals(goalData.viewGoals, fragment)
        logger.debug("Analytics", "Goal", "Checking whether Fragment goal has been reached")
        // andThen orders the steps: the view goals are updated first, then the reach check runs,
        // deferred to subscription on the cpu thread.
        return viewGoalUpdate
                .andThen(Completable.defer(FragmentGoalReachCheck(goalStore.fragmentReachHandler, goalData, viewGoal.containerId))
                        .subscribeOn(cpuThread()))
    }
}
