/*
 * Records each incoming goal as a key in the store's definedGoalsDataSet with the value false,
 * building a key type that fits the goal type. Each key carries the view goal data already in
 * definedViewGoalsDataSet under the same goal name, so view goals recorded after their goal are
 * not attached. Goal types outside the three handled here add nothing.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.ViewGoalFragmentInfo
import co.brimevio.plus.analytics.goal.ActivityReachGoal
import co.brimevio.plus.analytics.goal.ButtonClickGoal
import co.brimevio.plus.analytics.goal.FragmentReachGoal
import co.brimevio.plus.analytics.goal.GoalType
import io.reactivex.functions.Consumer

/**
 * saves goal by type, together with the view goal data defined for the same goal
 */
class GoalStoreRecorder(
        val goalStore: GoalDataSet
) : Consumer<AnalyticsGoal> {

    override fun accept(goal: AnalyticsGoal) {
        //save reach goal into current goals
        when (goal.goalType) {
            // The cast assumes that an ACTIVITY_REACH goal is an ActivityReachGoal; any other
            // class throws ClassCastException. Putting false under an equal key replaces an
            // earlier value.
            GoalType.ACTIVITY_REACH -> goalStore.definedGoalsDataSet[ActivityReachGoalData(GoalType.ACTIVITY_REACH, goal.name,
                    goal.activityClassName, (goal as ActivityReachGoal).activityNames, goalStore.definedViewGoalsDataSet.keys.filter { it.goalName == goal.name })] = false

            GoalType.FRAGMENT_REACH -> {
                val fragmentReachGoal = goal as FragmentReachGoal
                goalStore.definedGoalsDataSet[FragmentReachGoalEvent(
                        GoalType.FRAGMENT_REACH,
                        fragmentReachGoal.name,
                        goal.activityClassName,
                        fragmentReachGoal.fragmentInfo.run {
                            // Fragment info holds the goal's fragment name and the name resolved
                            // for the current version code, which may be null, with the goal's
                            // activity.
                            ViewGoalFragmentInfo(fragmentName,
                                        goalStore.fragmentInfoResolver.resolveFragmentName(this),
                                        fragmentReachGoal.fragmentInfo.fragmentId,
                                        goal.activityClassName
                            )
                        },
                        fragmentReachGoal.fragmentNames,
                        goalStore.definedViewGoalsDataSet.keys.filter { it.goalName == goal.name }
                )] = false
            }

            GoalType.BUTTON_CLICK -> {
                val buttonClickUtilsGoalArgs = goal as ButtonClickGoal
                val clickedButton = buttonClickUtilsGoalArgs.fragmentInfo
                var viewGoalMessageInfo: ViewGoalFragmentInfo? = null

                // Fragment info is optional for button click goals; without it the stored fragment
                // info stays null.
                if (clickedButton != null) {
                    viewGoalMessageInfo = clickedButton.run {
                        ViewGoalFragmentInfo(fragmentName,
                                goalStore.fragmentInfoResolver.resolveFragmentName(this),
                                fragmentId,
                                goal.activityClassName)
                    }
                }

                //save button click goal into current goals
                goalStore.definedGoalsDataSet[ButtonClickGoalEvent(
                        GoalType.BUTTON_CLICK,
                        goal.name,
                        goal.activityClassName,
                        viewGoalMessageInfo,
                        buttonClickUtilsGoalArgs.buttonId,
                        goalStore.definedViewGoalsDataSet.keys.filter { it.goalName == goal.name }
                )] = false
            }
        }
    }
}
