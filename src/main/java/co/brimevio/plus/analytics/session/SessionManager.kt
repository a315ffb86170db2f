/*
 * Keeps the session's flow of activities and their fragments, with how long each was shown, and
 * the session's id. Each method returns a Completable that does its work only when subscribed, so
 * the checks read sessionFlow as it is at that moment. The activity-level work goes to
 * SessionDurationUpdater once the named activity is found to be the last in the flow. Fragment
 * work first finds the flow map the fragment belongs to (fragmentFlowsOf) and then hands it to
 * FragmentAdder or, through FragmentListMapper, to FragmentFlowValidator. Any AnalyticsException
 * thrown along the way becomes the Completable's error.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.analytics.SessionStore
import co.brimevio.plus.analytics.core.AnalyticsManager
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.log.logger
import io.reactivex.Completable

/**
 * The user's session: its id and its flow of activities and fragments with the time each was
 * shown. The session ends when the app has stayed in the background (SessionEndDetectorTask).
 */
class SessionManager(
        val analyticsManager: AnalyticsManager,
        val postOffice: MessageSender2,
        val brimevioConfig: BrimevioConfig,
        val lifecycle: BrimevioLifecycle,
        val taskScheduler: TaskScheduler,
        @JvmField val sessionFlow: SessionStore,
        @JvmField val sessionIdHolder: SessionIdHolder,
        val appInfoUtils: AppInfoUtils,
        val storage: BrimevioStorage
) {
    @JvmField
    val clock = SessionClock
    /**
     * timeProvider and scheduler are other names for clock and taskScheduler and return the same
     * objects.
     */
    val timeProvider get() = clock
    val scheduler get() = taskScheduler

    /** How long the activities of the session were shown, in all. */
    val sessionTime get() = sessionFlow.sumOf { it.duration }

    /** The current time, in milliseconds. */
    object SessionClock {
        /**
         * Wall-clock milliseconds since the epoch, as System.currentTimeMillis gives them.
         */
        fun now() = System.currentTimeMillis()
    }

    fun startSession(): Completable = Completable.fromAction {
        // Logs only while no activity has been recorded; on a non-empty flow the Completable
        // completes and does nothing.
        if (sessionFlow.isEmpty()) logger.info("Analytics", "Session", "User session started", "Id" to sessionIdHolder.id())
    }

    /**
     * Deferred so the check runs at subscription. With a flow of Main then Cart and activityName
     * "Main", it fails with Expected "Main" and Current "Cart"; an empty flow fails with Current
     * null.
     */
    fun updateActivityDuration(activityName: String): Completable = Completable.defer {
        if (sessionFlow.isEmpty() || sessionFlow.last().name != activityName)
            Completable.error(AnalyticsException("Wrong value as last seen activity in sessionFlow",
                    "Expected Last Seen Activity" to activityName, "Current" to sessionFlow.lastOrNull()?.name))
        else Completable.fromCallable(SessionDurationUpdater<Any>(this))
    }

    fun fragmentResumed(fragment: FragmentInfo): Completable = Completable.fromAction {
        // An empty flow or a missing parent fragment throws in fragmentFlowsOf, and fromAction
        // turns that into the Completable's error.
        FragmentAdder(this, fragment).accept(fragmentFlowsOf(fragment))
    }

    fun updateFragmentDuration(fragment: FragmentInfo): Completable = Completable.fromAction {
        // A null from FragmentListMapper means the fragment was never added, and the Completable
        // fails instead of updating.
        FragmentFlowValidator(this, fragment).accept(FragmentListMapper(fragment).apply(fragmentFlowsOf(fragment))
                ?: throw AnalyticsException("Fragment not in fragmentFlow", "Fragment" to fragment.fragmentName))
    }

    /** The fragment flows the fragment is in: its activity's, or its parent fragment's. */
    @Suppress("UNCHECKED_CAST")
    private fun fragmentFlowsOf(fragment: FragmentInfo): MutableMap<String, MutableList<SessionFragment>> {
        // Fragment flows live under an activity, so there must be at least one.
        if (sessionFlow.isEmpty()) throw AnalyticsException("Empty sessionFlow", "Fragment" to fragment.fragmentName)
        // Fragments are looked up only under the last activity of the flow.
        val activityFlows = sessionFlow.last().fragmentFlows
        if (!fragment.hasParent) return activityFlows
        // A nested fragment's flows are found through its parent; a null result means the parent
        // was never added to the flow.
        return FragmentMapExtractor(fragment).apply(activityFlows) as MutableMap<String, MutableList<SessionFragment>>?
                ?: throw AnalyticsException("Parent fragment not in fragmentFlow", "Fragment" to fragment.fragmentName,
                        "Parent" to fragment.parentFragment.fragmentName)
    }
}
