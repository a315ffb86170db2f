/*
 * Maps each resumed fragment to a deferred callable built from its FragmentInfo. Completion and
 * errors go to consumers given both this tracker and that info.
 */
package co.brimevio.plus.analytics.session

import android.app.Activity
import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Receives every new fragment that emits a resumed signal.
 */
internal class FragmentFunnelTracker(@JvmField val sessionManager: SessionManager) : Function<Pair<Activity?, FragmentInfo>, Observable<Unit>> {
    override fun apply(pair: Pair<Activity?, FragmentInfo>): Observable<Unit> {
        // Only the FragmentInfo is used; the possibly null activity in the pair is not read.
        val info = pair.second
        // Unlike the activity funnel, no session start runs before this callable. The Observable
        // emits only completion or the error.
        return Completable.fromCallable(co.brimevio.plus.analytics.session.FragmentActivityRecorder<Any>(info))
            .doOnComplete(co.brimevio.plus.analytics.session.NewFragmentLogger(this, info))
            .doOnError(co.brimevio.plus.analytics.session.FragmentFunnelErrorLogger(this, info))
            .toObservable()
    }
}
