/*
 * Casts each GoalData to FragmentReachGoalEvent; any other type makes apply throw
 * ClassCastException.
 */
package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Function

internal object GoalDataMapper: Function<GoalData, FragmentReachGoalEvent> {
    override fun apply(t: GoalData): FragmentReachGoalEvent {
        return t as FragmentReachGoalEvent
    }
}
