package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.goal.GoalType
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import co.brimevio.plus.analytics.viewGoalsToList
import co.brimevio.plus.analytics.viewGoalsToMap
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.log.logger
import java.util.concurrent.Callable

/**
 * A callable which generates and sends a fragment reach [GoalReachedMessage] upstream
 * using the post office.
 *
 * @param goalChecker The fragment goal check holding the goal, its fragment container id
 * and the handler with the post office and session id provider
 *
 */
internal class GoalReachedCallable(val goalChecker: FragmentGoalReachCheck) : Callable<Any> {

    /**
     * The fragment flow is looked up by the container id given to FragmentGoalReachCheck. That id
     * must already have an entry in fragmentFlows, otherwise the !! throws before anything is
     * sent. viewGoals is sent both as a map and as a list.
     */
    override fun call() {
        val goalMessage = GoalReachedMessage(
                goalChecker.reachHandler.sessionIdProvider.sessionId,
                GoalType.FRAGMENT_REACH,
                goalChecker.goal.name,
                viewGoalsToMap(goalChecker.goal.viewGoals),
                viewGoalsToList(goalChecker.goal.viewGoals),
                ViewHistory.activities,
                ViewHistory.fragments[goalChecker.fragmentContainerId]!!
        )
        logger.info("Analytics", "Goal", "Fragment goal has been reached", "Session Id" to goalChecker.reachHandler.sessionIdProvider.sessionId)

        // The message is built before logging, so a failure while building it prevents both the
        // log and the send.
        goalChecker.reachHandler.postOffice.sendMessage(goalMessage, SendPriority.SOON)
    }
}
