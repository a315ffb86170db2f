/*
 * Callable that deletes the given goal ids from a GoalDataSet, removing matching entries from the
 * goals list, the goalDataMap keys and the viewGoalDataMap keys.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.utils.log.BrimevioLogger
import java.util.concurrent.Callable

internal class GoalRemover(
        private val store: GoalDataSet,
        private val goalIds: Set<String>
): Callable<Unit> {
    override fun call() {
        val removedAnalyticsGoals = store.goals.filter { goalIds.contains(it.goalId()) }

        // A warning is logged when fewer goals matched than ids were given; for example, ids {a,
        // b} with only a present gives 1 < 2, and a is still removed.
        if (removedAnalyticsGoals.size < goalIds.size) {
            BrimevioLogger.instance.warn("Analytics", "Goal", "Could not remove some analytics goals since they could not be found")
        }

        // Matches are collected into lists first, so the maps and the list are not modified while
        // they are being iterated.
        val removedEntryData = store.goalDataMap.keys.filter { goalIds.contains(it.goalId()) }
        val removedViewData = store.viewGoalDataMap.keys.filter { goalIds.contains(it.id) }

        removedEntryData.forEach { data ->
            store.goalDataMap.remove(data)
        }
        removedViewData.forEach { data ->
            store.viewGoalDataMap.remove(data)
        }
        removedAnalyticsGoals.forEach { goal ->
            store.goals.remove(goal)
        }
    }
}
