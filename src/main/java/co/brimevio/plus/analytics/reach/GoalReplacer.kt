package co.brimevio.plus.analytics.reach

import io.reactivex.functions.Consumer

/**
 * A callback that replaces a goal with a new one by filtering its same named previous goal from
 * [GoalDataSet.goals] and replacing it with new goal.
 *
 * @param store The goal data set holding the goals
 */
internal class GoalReplacer<T>(private val store: GoalDataSet) : Consumer<AnalyticsGoal> {
    /**
     * Keeps at most one goal per name, as long as every goal is added through here. The same-named
     * goal, its definedGoals key and its view goals are all dropped before the new goal is added.
     */
    override fun accept(goal: AnalyticsGoal) {
        val previousAppGoals =
                store.goals.filter { goalData -> goalData.name == goal.name }
        if (previousAppGoals.isNotEmpty()) {
            store.goals.remove(previousAppGoals[0])

            val previousDefinedAppGoal =
                    store.definedGoals.keys.filter { data -> data.name == previousAppGoals[0].name }
            store.definedGoals.remove(previousDefinedAppGoal[0])


            // Removal walks a filtered copy of the keys, so removing entries does not disturb the
            // iteration.
            for (viewData in store.definedViewGoals.keys.filter { data ->
                data.goalName == previousAppGoals[0].name
            }) {
                store.definedViewGoals.remove(viewData)
            }

        }
        store.goals.add(goal)
    }
}
