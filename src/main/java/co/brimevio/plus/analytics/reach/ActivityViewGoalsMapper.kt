package co.brimevio.plus.analytics.reach

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Looks for all view goals of an activity and updates them,
 * logging and ignoring any error
 *
 * @param goalStore Goal store where we can fetch the viewData data and goals
 */
internal class ActivityViewGoalsMapper<T, R>(val goalStore: GoalTracker)
    : Function<Activity, Any> {
    override fun apply(t: Activity): Any {
        // Matching uses the simple name, so activities with the same simple name in different
        // packages share view goals.
        val activityName = t.javaClass.simpleName
        // The first failing update ends the whole stream and the remaining goals are not updated.
        // The error is logged, then turned into completion.
        return Observable.fromIterable(goalStore.goalStore.definedViewGoals.keys)
                .filter(ActivityNameFilter<Any>(activityName))
                .flatMapCompletable(ActivityViewGoalUpdater(t))
                .doOnError(ActivityViewGoalErrorLogger<Any>(t))
                .onErrorComplete()
    }
}
