package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * This mapper maps button click goal events to their associated viewData goal
 * and generates completables for calling that goal
 *
 * @param goalStore The goal store that is needed to retrieve viewData goals
 * @param fragment The current fragment that is needed to find viewData views
 */
internal class FragmentButtonGoalMapper<T, R>(
        private val goalStore: GoalTracker,
        private val fragment: Fragment
) : Function<ButtonClickGoalEvent, Completable> {
    override fun apply(t: ButtonClickGoalEvent): Completable {
        // Same flow as ButtonGoalMapper, but views are looked up in the fragment. An empty lookup
        // skips the binder.
        return goalStore
                .getButtonViewData(t)
                .flatMap(FragmentViewDataMapper<Any, Any>(fragment))
                .doOnSuccess(FragmentButtonViewBinder(goalStore, t, fragment))
                .ignoreElement()

    }
}
