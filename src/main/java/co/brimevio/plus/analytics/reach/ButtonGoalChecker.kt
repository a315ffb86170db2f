package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.session.SessionIdProvider
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.log.logger
import io.reactivex.Completable

internal class ButtonGoalChecker(
        val postOffice: PostOffice,
        val sessionIdProvider: SessionIdProvider) {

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
}
