/*
 * preInit wires the analytics module from the core component. It builds a lifecycle listener on
 * the application, plus a session manager and a goal tracker that share one session-id holder. It
 * registers the session in ComponentRegistry and the two goal handlers on the post office, then
 * subscribes steps to the listener's activity, fragment and app-closed relays. Each event runs its
 * steps through run, which subscribes to each step and drops its results and errors.
 */
package co.brimevio.plus.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import co.brimevio.plus.analytics.core.AnalyticsManager
import co.brimevio.plus.analytics.goals.NewGoalHandler
import co.brimevio.plus.analytics.goals.RemoveGoalHandler
import co.brimevio.plus.analytics.goals.SessionFlowProvider
import co.brimevio.plus.analytics.messages.downstream.NewGoalMessage
import co.brimevio.plus.analytics.messages.downstream.RemoveGoalMessage
import co.brimevio.plus.analytics.reach.*
import co.brimevio.plus.analytics.session.*
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.init.BrimevioInitializer
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.MessageTypes
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Provider

/**
 * The analytics module: the user's session (the activities and fragments shown, and for how long),
 * sent upstream when it ends, and the goals the server defines, reported when reached.
 */
class AnalyticsInitializer : BrimevioInitializer() {
    override fun preInit(context: Context) {
        // Throws unless the core component was registered before this module's preInit.
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)!!
        // The listener registers for activity callbacks as it is built. Activities created before
        // this call therefore never get fragment tracking.
        val lifecycle = AppLifecycleListener(context.applicationContext as Application)
        val storage = core.getStorage()
        // This one holder goes to the session flow, the reach dependencies, the fragment reach
        // handler and the button checker.
        val sessionIdHolder = ActivityTrackerProvider(Provider { storage }).get()
        val session = SessionFlowFactory(Provider { AnalyticsManager(lifecycle) }, Provider { core.getPostOfficeLegacy() },
                Provider { core.getConfig() }, Provider { core.getLifecycle() }, Provider { TaskScheduler(core.getJobs()) },
                Provider { SessionStore(storage) }, Provider { sessionIdHolder }, Provider { core.getAppInfoUtils() },
                Provider { storage }).get()
        ComponentRegistry.register(SessionManager::class.java, session)

        val postOffice = core.getPostOffice()
        val tracker = GoalTracker(lifecycle, ReachDependencies(core.getPostOfficeLegacy(), sessionIdHolder),
                FragmentReachHandler(postOffice, sessionIdHolder), ButtonGoalChecker(postOffice, sessionIdHolder),
                GoalDataSet(GoalFragmentInfoResolver(core.getAppInfoUtils())), core.getConfigPreferences())
        val goals = SessionFlowProvider(Provider { core.getPostOfficeLegacy() }, Provider { tracker }).get()
        // The message's JSON is decoded into the given class before the handler runs. Registering
        // a type again replaces its earlier handler. Both goal handlers work on the same goals
        // instance.
        postOffice.registerHandler(MessageTypes.NEW_GOAL, NewGoalMessage::class.java, NewGoalHandler(goals))
        postOffice.registerHandler(MessageTypes.REMOVE_GOAL, RemoveGoalMessage::class.java, RemoveGoalHandler(goals))

        // On the main thread, as the app goes: the session first, then the goals
        lifecycle.activityResumed.subscribe { activity: Activity ->
            run(ActivitySessionTracker(session).apply(activity))
            // Each step is subscribed on its own, so an error signalled by one step does not stop
            // the ones after it.
            run(ActivityFunnelTracker(session).apply(activity))
            run(ActivityReachGoalsMapper(tracker).apply(activity))
            run(ButtonClickGoalsMapper(tracker).apply(activity))
        }
        lifecycle.activityPaused.subscribe { activity: Activity ->
            run(ActivityNameMapper(session).apply(activity))
            run(ActivityViewGoalsMapper<Any, Any>(tracker).apply(activity))
        }
        lifecycle.fragmentResumed.subscribe { fragment ->
            run(ActivityUpdateMapper(session).apply(fragment.first to fragment.first))
            run(FragmentFunnelTracker(session).apply(fragment.second.activity to fragment.first))
            run(FragmentReachGoalLoader(tracker).apply(fragment))
            run(ButtonClickGoalLoader(tracker).apply(fragment))
        }
        lifecycle.fragmentPaused.subscribe { fragment ->
            run(FragmentUpdateMapper(session).apply(fragment.first to fragment.first))
            run(FragmentGoalsMapper(tracker).apply(fragment))
        }
        // appClosed fires only when the count of started activities drops to zero. This runs when
        // the app goes to the background, not on each activity stop.
        lifecycle.appClosed.subscribe { SessionEndScheduler(session).accept(true) }
    }

    /** Runs a step; its failure has been logged by the step. */
    private fun run(step: Any) {
        // Any step that is not an Observable is cast to Completable, so a step of another type
        // throws ClassCastException. The empty error consumer keeps RxJava from reporting the
        // error as unhandled.
        if (step is Observable<*>) step.subscribe({}, {}) else (step as Completable).subscribe({}, {})
    }
}
