package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.session.SessionIdHolder
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.log.logger
import io.reactivex.Completable

class ButtonGoalChecker(
        val postOffice: PostOffice,
        val sessionIdProvider: SessionIdHolder) {

    /**
     * Checks if Button goal has been reached
     */
    fun checkButtonGoal(goal: ButtonClickGoalEvent): Completable {
        // This log runs when checkButtonGoal is called. The check itself runs only on
        // subscription, because defer builds it then and it runs on the cpu thread.
        logger.debug("Analytics", "Goal", "Checking whether button goal has been reached")
        return Completable.defer(ButtonGoalReachCheck(this, goal))
                .subscribeOn(cpuThread())

    }

    /**
     * A click on a view goal's button: its value has been updated in the goal store, which is all
     * such a click changes.
     */
    fun handleViewGoalClick(viewGoal: ViewGoalData): Completable = Completable.fromAction {
        logger.debug("Analytics", "Goal", "View goal button was clicked", "View Id" to viewGoal.viewId)
    }
}
