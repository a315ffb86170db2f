/*
 * Handles a remove-goal message by running GoalRemover with the named goals against the tracker's
 * goal store, subscribed on the CPU scheduler so that invoke returns before removal happens.
 */
package co.brimevio.plus.analytics.goals

import co.brimevio.plus.analytics.messages.downstream.RemoveGoalMessage
import co.brimevio.plus.analytics.reach.GoalRemover
import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.utils.rx.subscribeTagged
import io.reactivex.Completable

class RemoveGoalHandler(private val dependencies: GoalDependencies) : (RemoveGoalMessage) -> Unit {
    override fun invoke(goalMessage: RemoveGoalMessage) {
        val goalManager = dependencies.goalManager
        val remove = goalManager.goalStore

        // fromCallable defers the removal until subscription, and any exception GoalRemover throws
        // becomes a Completable error.
        Completable.fromCallable(GoalRemover(remove, goalMessage.goalNames))
                .subscribeOn(SafeRunner.cpuThread())
                .observeOn(SafeRunner.cpuThread())
                .subscribeTagged("Goal")
    }
}
