/*
 * Maps one view goal's data to the completable that writes it into the tracker's goal store, using
 * the activity given at construction.
 */
package co.brimevio.plus.analytics.reach

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ActivityGoalFlowMapper(
        private val goalStore: GoalTracker,
        private val activity: Activity) : Function<ViewGoalData, CompletableSource> {

    override fun apply(it: ViewGoalData): Completable {
        return goalStore
                .goalStore
                .updateViewGoalValues(listOf(it), activity)
    }
}
