/*
 * Casts each GoalData to ActivityReachGoalData; any other type makes apply throw
 * ClassCastException.
 */
package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Function

internal object ActivityGoalMapper2 : Function<GoalData, ActivityReachGoalData> {
    override fun apply(t: GoalData): ActivityReachGoalData {
        return t as ActivityReachGoalData
    }
}
