/*
 * Takes a FragmentInfo paired with its Fragment and builds a Completable that runs
 * FragmentGoalFlowMapper, one at a time, for each view-goal key that ViewGoalMatcher accepts for
 * that FragmentInfo.
 */
package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class FragmentGoalsMapper(
        private val store: GoalTracker
) : Function<Pair<FragmentInfo, Fragment>, Any> {
    override fun apply(pair: Pair<FragmentInfo, Fragment>): Any {
        val sessionFragmentInfo = pair.first
        val fragment = pair.second

        // Each goal's Completable must finish before the next starts; the first error is logged
        // with the fragment details and turned into completion, so later goals are left
        // unprocessed.
        val completable = Observable.fromIterable(store.goalStore
                .viewGoalDataMap.keys)
                .filter(ViewGoalMatcher<Any>(sessionFragmentInfo))
                .concatMapCompletable(
                        FragmentGoalFlowMapper(
                                store,
                                fragment
                        )
                )
                .doOnError(FragmentPauseErrorLogger(sessionFragmentInfo))
                .onErrorComplete()
        // Returned typed as Any, so callers have to treat it as a Completable to subscribe.
        return completable
    }
}
