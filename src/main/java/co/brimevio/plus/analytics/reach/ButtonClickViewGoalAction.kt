/*
 * Combines a view's original click listener with goal bookkeeping, so the listener's behaviour is
 * kept while the click also updates the stored view-goal value.
 */
package co.brimevio.plus.analytics.reach

import android.view.View
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.rx.subscribeAndLog

/**
 * Performs actions needed for when a viewGoal button is clicked
 */
internal class ButtonClickViewGoalAction(
        private val store: ViewGoalUpdateRequest,
        private val clickListener: View.OnClickListener?,
        private val view: View
) : () -> Unit {

    override fun invoke() {
        // The wrapped listener, when present, runs first and synchronously on the calling thread,
        // before any goal work starts.
        clickListener?.onClick(view)
        // andThen starts handleViewGoalClick only after updateViewGoalValue completes; the chain
        // is subscribed on cpuThread through subscribeAndLog with the "Goal" tag.
        store.tracker.goalStore.updateViewGoalValue(store.viewGoal.id, store.viewGoal.viewId, store.value)
                .andThen(store.tracker.buttonClickHandler.handleViewGoalClick(store.viewGoal))
                .subscribeOn(cpuThread())
                .subscribeAndLog("Goal")
    }

}
