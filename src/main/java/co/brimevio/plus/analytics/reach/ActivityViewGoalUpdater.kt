/*
 * For one view goal, finds matching views in the given activity through ViewExtractor, keeps those
 * passing ViewGoalTypeMatcher, and merges the completables that ViewClickMapper builds for each
 * into one.
 */
package co.brimevio.plus.analytics.reach

import android.app.Activity
import co.brimevio.plus.analytics.ViewExtractor
import io.reactivex.Completable
import io.reactivex.functions.Function

class ActivityViewGoalUpdater(
        val activity: Activity
) : Function<ViewGoalData, Completable> {

    override fun apply(viewGoalData: ViewGoalData): Completable {
        val dispatcher = ViewExtractor.extractView(viewGoalData, activity)
        return dispatcher
                .filter(ViewGoalTypeMatcher)
                .flatMapCompletable(ViewClickMapper<Any, Any>(viewGoalData))
    }
}
