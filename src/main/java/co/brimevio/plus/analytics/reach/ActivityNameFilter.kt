package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Predicate

/**
 * Filters out view goal data that are not associated with [activityName] ,
 * or have fragment data associated with them.
 *
 * @param activityName The simple class name of the activity
 */
internal class ActivityNameFilter<T>(private val activityName: String)
    : Predicate<ViewGoalData> {
    override fun test(t: ViewGoalData): Boolean {
        // Names must match exactly. Goals with fragmentInfo are excluded even if their activity
        // matches; ViewGoalMatcher selects those.
        return t.fragmentInfo == null && t.activityName == activityName
    }
}
