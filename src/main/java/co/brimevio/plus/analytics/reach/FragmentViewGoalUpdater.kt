/*
 * For one view goal, finds matching views in the given fragment through ViewExtractor, keeps those
 * passing ViewGoalTypeFilter, and merges the completables that ViewDataMapper builds for each into
 * one.
 */
package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.ViewExtractor
import io.reactivex.Completable
import io.reactivex.functions.Function

class FragmentViewGoalUpdater(
        val fragment: Fragment
) : Function<ViewGoalData, Completable> {

    override fun apply(viewGoalData: ViewGoalData): Completable {
        val dispatcher = ViewExtractor.extractView(viewGoalData, fragment)
        return dispatcher
                .filter(ViewGoalTypeFilter)
                .flatMapCompletable(ViewDataMapper<Any, Any>(viewGoalData))
    }
}
