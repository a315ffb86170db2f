/*
 * For an activity, selects the goal keys whose activity name equals its simple class name, casts
 * them, and runs ActivityGoalMapper on each in turn, returning the Completable typed as Any.
 */
package co.brimevio.plus.analytics.reach

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ActivityReachGoalsMapper(private val store: GoalTracker) : Function<Activity, Any> {
    override fun apply(t: Activity): Any {
        // The first error ends concatMapCompletable, so later goals are skipped; the error is
        // logged with the activity, then onErrorComplete ends the chain normally.
        return Observable.fromIterable(store.goalStore.goalDataMap.keys)
                .filter(ActivityNameMatcher(t.javaClass.simpleName))
                .map(ActivityGoalMapper2)
                .concatMapCompletable(ActivityGoalMapper<Any, Any>(store, t))
                .doOnError(ActivityReachErrorLogger(t))
                .onErrorComplete()
    }

}
