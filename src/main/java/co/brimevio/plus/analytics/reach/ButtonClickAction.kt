package co.brimevio.plus.analytics.reach

import android.view.View
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.rx.subscribeSafely

/**
 * Runs the original click listener, then updates the view goals of the button and checks its goal
 */
class ButtonClickAction(
        private val viewGoal: ViewGoalAction,
        private val listener: View.OnClickListener?,
        private val view: View
) : () -> Unit {
    override fun invoke() {
        // The app's own listener runs first, on the calling thread. The view goal values are then
        // updated before the goal check, so the check sees this click's values.
        listener?.onClick(view)
        viewGoal
                .run {
                    goalTracker.goalStore
                            .updateViewGoalValues(buttonClickGoal.viewGoalDataList, host)
                            .andThen(goalTracker.buttonClickHandler.checkButtonGoal(buttonClickGoal))
                }
                .subscribeOn(cpuThread())
                .subscribeSafely("Goal")
    }
}
