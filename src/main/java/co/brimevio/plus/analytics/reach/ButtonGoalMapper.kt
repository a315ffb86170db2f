package co.brimevio.plus.analytics.reach

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * This mapper maps button click goal events to their associated viewData goal
 * and generates completables for calling that goal
 *
 * @param goalStore The goal store that is needed to retrieve viewData goals
 * @param activity The current activity that is needed to find viewData views
 */
internal class ButtonGoalMapper<T, R>(
        private val goalStore: GoalTracker,
        private val activity: Activity
) : Function<ButtonClickGoalEvent, Completable> {
    override fun apply(t: ButtonClickGoalEvent): Completable {
        // If there is no view data, or the view is not found in the activity, the Maybe completes
        // empty. The binder is then skipped and the Completable simply completes.
        return goalStore
                .getButtonViewData(t)
                .flatMap(ActivityViewDataMapper<Any, Any>(activity))
                .doOnSuccess(ActivityButtonViewBinder(goalStore, t, activity))
                .ignoreElement()
    }
}
