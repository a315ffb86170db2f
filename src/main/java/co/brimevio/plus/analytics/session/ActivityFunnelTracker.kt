/*
 * Maps each resumed activity to a Completable chain. The chain starts the session, then runs a
 * callable built from the activity's simple class name. Completion and failure go to consumers
 * that hold this tracker.
 */
package co.brimevio.plus.analytics.session

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Receives every new activity that emits a resumed signal.
 */
internal class ActivityFunnelTracker(@JvmField val sessionManager: SessionManager) : Function<Activity, Observable<Unit>> {
    override fun apply(activity: Activity): Observable<Unit> {
        // andThen subscribes to the callable only after startSession completes, so a startSession
        // error skips it. The resulting Observable emits no items, only completion or the error.
        return sessionManager.startSession()
            .andThen(Completable.fromCallable(co.brimevio.plus.analytics.session.AddNameCallable(activity.javaClass.simpleName)))
            .doOnComplete(co.brimevio.plus.analytics.session.NewActivityLogger(this))
            .doOnError(co.brimevio.plus.analytics.session.ActivityFunnelErrorLogger(this))
            .toObservable()
    }
}
