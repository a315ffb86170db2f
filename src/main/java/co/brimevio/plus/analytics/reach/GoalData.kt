package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.ViewGoalFragmentInfo
import co.brimevio.plus.analytics.goal.GoalType
import co.brimevio.plus.analytics.goal.ViewGoal
import co.brimevio.plus.analytics.goal.ViewGoalType

/** A goal as the server defines it (see the goal package); its name is its id. */
abstract class AnalyticsGoal {
    abstract val name: String
    abstract val goalType: GoalType
    abstract val activityClassName: String
    abstract val viewGoals: List<ViewGoal>

    fun goalId() = name
}

/** A goal as it is tracked (GoalDataSet.goalDataMap), with its view goals; its name is its id. */
abstract class GoalData {
    abstract val name: String

    fun goalId() = name
}

class ActivityReachGoalData(
        val goalType: GoalType,
        override val name: String,
        val activityClassName: String,
        val activityNames: List<String>,
        val viewGoals: List<ViewGoalData>
) : GoalData() {
    fun activityName() = activityClassName
}

open class FragmentReachGoalData(override val name: String, val viewGoals: List<ViewGoalData>) : GoalData()

class FragmentReachGoalEvent(
        val goalType: GoalType,
        name: String,
        val targetActivity: String,
        val fragmentInfo: ViewGoalFragmentInfo,
        val fragmentNames: List<String>,
        viewGoals: List<ViewGoalData>
) : FragmentReachGoalData(name, viewGoals)

/** A button goal: its button's view id ([targetFragment]) in its activity, or in its fragment ([targetTag]). */
class ButtonClickGoalEvent(
        val goalType: GoalType,
        override val name: String,
        val activityName: String,
        val fragmentInfo: ViewGoalFragmentInfo?,
        val targetFragment: String,
        val viewGoalDataList: List<ViewGoalData>
) : GoalData() {
    val targetActivity get() = activityName
    val targetTag get() = fragmentInfo
}

/**
 * A view whose value a goal reports, and its value as last read ([currentValue]); its [id] is its
 * goal's.
 */
class ViewGoalData(
        val goalName: String,
        val targetValues: List<String>,
        @Volatile var currentValue: String?,
        val viewType: ViewGoalType,
        val viewId: String,
        val activityName: String,
        val fragmentInfo: ViewGoalFragmentInfo?
) {
    val id get() = goalName
}
