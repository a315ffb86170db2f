/*
 * Passes only ActivityReachGoalData whose activityName() equals the given name; other GoalData
 * types fail without any name comparison.
 */
package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Predicate

internal class ActivityNameMatcher(private val activityName: String) : Predicate<GoalData> {
    override fun test(gd: GoalData): Boolean {
        return gd is ActivityReachGoalData && gd.activityName() == activityName
    }
}
