/*
 * Casts goal data to ButtonClickGoalEvent; any other goal type throws ClassCastException.
 */
package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Function

object ViewGoalCastFunction : Function<GoalData, ButtonClickGoalEvent> {
    override fun apply(t: GoalData) = t as ButtonClickGoalEvent
}
