/*
 * For an activity, keeps the goal keys that ButtonGoalFilter accepts for its simple class name,
 * casts them with ViewGoalCastMapper, and runs ButtonGoalMapper on each in turn, returning the
 * Completable as Any.
 */
package co.brimevio.plus.analytics.reach

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ButtonClickGoalsMapper(private val store: GoalTracker) : Function<Activity, Any> {
    override fun apply(t: Activity): Any {
        // After the first error the remaining goals are skipped; ActivityErrorLogger records it
        // and onErrorComplete ends the chain normally.
        return Observable.fromIterable(store.goalStore.goalDataMap.keys)
                .filter(ButtonGoalFilter<Any>(t.javaClass.simpleName))
                .map(ViewGoalCastMapper)
                .concatMapCompletable(ButtonGoalMapper<Any, Any>(store, t))
                .doOnError(ActivityErrorLogger(t))
                .onErrorComplete()
    }
}
