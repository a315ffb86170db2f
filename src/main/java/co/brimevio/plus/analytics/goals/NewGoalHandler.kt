/*
 * Handles a new-goal message by merging its three goal lists and running one chain on the CPU
 * scheduler. First each goal goes to a replacer against the tracker's goal store, and then the
 * whole list is saved. Next each goal goes to two recorders, and an update handler runs when
 * everything completes. Nothing runs until subscribeTagged subscribes, so invoke returns before
 * the store changes.
 */
package co.brimevio.plus.analytics.goals

import co.brimevio.plus.analytics.messages.downstream.NewGoalMessage
import co.brimevio.plus.analytics.reach.AnalyticsGoal
import co.brimevio.plus.analytics.reach.GoalReplacer
import co.brimevio.plus.analytics.reach.GoalStoreRecorder
import co.brimevio.plus.analytics.reach.GoalUpdateHandler
import co.brimevio.plus.analytics.reach.ViewGoalDataRecorder
import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.utils.rx.subscribeTagged
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

class NewGoalHandler(private val dependencies: GoalDependencies) : (NewGoalMessage) -> Unit {
    override fun invoke(goalMessage: NewGoalMessage) {

        val goalManager = dependencies.goalManager
        // The order is first, second, then third lists, and duplicates are kept, so a goal that
        // appears in two lists is processed twice.
        val goals = mutableListOf<AnalyticsGoal>()
        goals.addAll(goalMessage.firstGoals)
        goals.addAll(goalMessage.secondGoals)
        goals.addAll(goalMessage.thirdGoals)

        val goalStore = goalManager.goalStore

        val replaceGoals = Observable.fromIterable(goals)
                .subscribeOn(SafeRunner.cpuThread())
                .observeOn(SafeRunner.cpuThread())
                .doOnNext(GoalReplacer<Any>(goalStore))
                .ignoreElements()
                .andThen(goalStore.saveGoals(goals))

        // Fresh Ref holders are made on each invoke. Because this stream is chained with andThen
        // below, it starts only after saveGoals completes.
        val updateRecords = Observable.fromIterable(goals)
                .doOnNext(ViewGoalDataRecorder(goalStore, Ref.ObjectRef(), Ref.ObjectRef()))
                .doOnNext(GoalStoreRecorder(goalStore))
                .ignoreElements()

        // doOnComplete fires only if every step succeeds, so an error anywhere skips the update
        // handler.
        replaceGoals.andThen(updateRecords)
                .doOnComplete(GoalUpdateHandler(goalStore)).subscribeTagged("Goal")
    }
}
