package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.ViewGoalFragmentInfo
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * receives goals and saves their view goals into the view goals set
 * if a view goal has no fragment info, the saved fragment info is cleared
 */
class ViewGoalDataRecorder(
        val goalStore: GoalDataSet,
        val goalMessageInfoRef: Ref.ObjectRef<ViewGoalFragmentInfo?>,
        val goalInfoRef: Ref.ObjectRef<String?>
) : Consumer<AnalyticsGoal> {
    /**
     * The refs are shared with the caller and hold the last view goal's values after return. A
     * goal with no view goals stores nothing, and an equal stored ViewGoalData is reset to false.
     */
    override fun accept(goal: AnalyticsGoal) {
        //save view goals with their view goal type and current goal name
        for (viewGoal in goal.viewGoals) {
            // goalInfoRef is left unchanged when fragment info is null; only goalMessageInfoRef is
            // cleared.
            goalMessageInfoRef.element = if (viewGoal.fragmentInfo == null) {
                //remove saved info
                null
            } else {
                viewGoal.fragmentInfo?.run {
                    goalInfoRef.element = goalStore.fragmentInfoResolver.resolveFragmentName(this)
                    ViewGoalFragmentInfo(fragmentName,
                                goalInfoRef.element,
                                fragmentId,
                            viewGoal.activityClassName
                    )
                }
            }

            //put view goal data into viewGoals set
            goalStore.definedViewGoalsDataSet[ViewGoalData(
                    goal.name,
                    viewGoal.targetValues,
                    null,
                    viewGoal.viewType,
                    viewGoal.viewId,
                    viewGoal.activityClassName,
                    goalMessageInfoRef.element
            )] = false
        }
    }
}
