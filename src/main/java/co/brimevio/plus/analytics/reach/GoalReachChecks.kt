package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.goal.GoalType
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import co.brimevio.plus.analytics.viewGoalsToList
import co.brimevio.plus.analytics.viewGoalsToMap
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.log.logger
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/** Sends that an activity goal was reached, with its view goals' values and the activity funnel. */
class ActivityGoalReachCheck(private val reachHandler: ReachDependencies, private val goal: ActivityReachGoalData)
    : Callable<CompletableSource> {
    override fun call(): CompletableSource = Completable.fromAction {
        logger.info("Analytics", "Goal", "Activity goal has been reached", "Session Id" to reachHandler.sessionIdProvider.sessionId)
        reachHandler.postOffice.sendMessage(GoalReachedMessage(reachHandler.sessionIdProvider.sessionId,
                GoalType.ACTIVITY_REACH, goal.name, viewGoalsToMap(goal.viewGoals), viewGoalsToList(goal.viewGoals),
                ViewHistory.activities.toList(), listOf()), SendPriority.SOON)
    }
}

/** Sends that a button goal was reached, with its view goals' values and the funnel. */
class ButtonGoalReachCheck(private val checker: ButtonGoalChecker, private val goal: ButtonClickGoalEvent)
    : Callable<CompletableSource> {
    override fun call(): CompletableSource = Completable.fromAction {
        logger.info("Analytics", "Goal", "Button goal has been reached", "Session Id" to checker.sessionIdProvider.sessionId)
        checker.postOffice.sendMessage(GoalReachedMessage(checker.sessionIdProvider.sessionId, GoalType.BUTTON_CLICK,
                goal.name, viewGoalsToMap(goal.viewGoalDataList), viewGoalsToList(goal.viewGoalDataList),
                ViewHistory.activities.toList(), ViewHistory.fragments[goal.activityName]?.toList() ?: listOf()),
                SendPriority.SOON)
    }
}

/** Sends that a fragment goal was reached ([GoalReachedCallable]). */
class FragmentGoalReachCheck(
        val reachHandler: FragmentReachHandler,
        val goal: FragmentReachGoalData,
        val fragmentContainerId: String
) : Callable<CompletableSource> {
    override fun call(): CompletableSource = Completable.fromCallable(GoalReachedCallable(this))
}

/** Logs the goals once a new goal message has been applied. */
class GoalUpdateHandler(private val goalStore: GoalDataSet) : Action {
    override fun run() {
        logger.debug("Analytics", "Goal", "Goals were updated", "Goals" to goalStore.goals.map { it.name })
    }
}
