package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Predicate

/**
 * Keeps only button click goals of the given activity
 * which have no fragment data associated with them
 *
 * @param activityName The activity's name
 */
internal class ButtonGoalFilter<T>(private val activityName: String)
    : Predicate<GoalData> {
    override fun test(t: GoalData): Boolean {
        // The type check comes first, so the property reads apply only to ButtonClickGoalEvent.
        return (t is ButtonClickGoalEvent
                && t.activityName == activityName
                && t.fragmentInfo == null)
    }
}
