/*
 * Maps one view goal's data to the completable that writes it into the tracker's goal store, using
 * the fragment given at construction.
 */
package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class FragmentGoalFlowMapper(
        private val goalStore: GoalTracker,
        private val fragment: Fragment) : Function<ViewGoalData, CompletableSource> {

    override fun apply(it: ViewGoalData): Completable {
        return goalStore
                .goalStore
                .updateViewGoalValues(listOf(it), fragment)
    }
}
