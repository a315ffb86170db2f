package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.AppLifecycleListener
import co.brimevio.plus.analytics.goal.ViewGoalType
import co.brimevio.plus.internal.ConfigPreferences
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Holds the goal handlers and the goal store used for tracking goals
 */
class GoalTracker constructor(
        val appLifecycleListener: AppLifecycleListener,
        val activityReachHandler: ReachDependencies,
        val fragmentReachHandler: FragmentReachHandler,
        val buttonClickHandler: ButtonGoalChecker,
        val goalStore: GoalDataSet,
        moshi: ConfigPreferences
) {
    /** The view goal data of the goal's button, by which its view is found */
    fun getButtonViewData(goal: ButtonClickGoalEvent): Maybe<ViewGoalData> = goal.toViewGoalData().toMaybe()

    /** maps button click goal to view goal data**/
    //  ButtonClickGoalEvent -> ViewGoalData
    internal fun ButtonClickGoalEvent.toViewGoalData(): Single<ViewGoalData> {
        // Only the target fragment, activity and tag carry over from the event. The view type is
        // always TEXT_VIEW and the third field is null.
        return Single.just(
                ViewGoalData(
                        "",
                        listOf(),
                        null,
                        ViewGoalType.TEXT_VIEW,
                        targetFragment,
                        targetActivity,
                        targetTag
                )
        )
    }
}
