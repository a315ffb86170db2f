/*
 * Maps each resumed activity to a deferred callable that receives the session manager, the
 * activity's simple class name and a notification message id extra. Completion or error is then
 * logged by consumers holding this tracker.
 */
package co.brimevio.plus.analytics.session

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Receives every new activity that emits a resumed signal.
 */
internal class ActivitySessionTracker(@JvmField val sessionManager: SessionManager) : Function<Activity, Observable<Unit>> {
    override fun apply(activity: Activity): Observable<Unit> {
        // The class name and the extra are read when apply runs, but fromCallable defers the call
        // until subscription. getStringExtra yields null when the intent lacks the extra.
        return Completable
            .fromCallable(
                co.brimevio.plus.analytics.session.ActivityStartCallable(
                    sessionManager,
                    activity.javaClass.simpleName,
                    activity.intent.getStringExtra("brimevio_notif_message_id")
                )
            )
            .doOnComplete(co.brimevio.plus.analytics.session.ActivityResumeLogger(this))
            .doOnError(co.brimevio.plus.analytics.session.ActivitySessionErrorLogger(this))
            .toObservable()
    }
}
