/*
 * Turns a fragment and its info into a completable that handles every stored button click goal
 * aimed at that fragment. Goal keys pass through ButtonClickSessionFilter, are cast, and go to
 * FragmentButtonGoalMapper. Errors are logged with the fragment's details and then swallowed.
 */
package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * checks session button click goals of current fragment
 */
class ButtonClickGoalLoader(
        private val viewGoalManager: GoalTracker
): Function<Any, Any> {
    //  Pair<FragmentInfo,Fragment> -> Completable
    override fun apply(fragmentAndFragmentInfo: Any): Completable {
        // Input must be a Pair of FragmentInfo and Fragment, destructured as first and second.
        val (fragmentInfo, fragment) = fragmentAndFragmentInfo as Pair<FragmentInfo, Fragment>

        return Observable.fromIterable(viewGoalManager.goalStore.definedGoalsDataSet.keys)
                .filter(ButtonClickSessionFilter(fragmentInfo))
                .map(ViewGoalCastFunction)
                .flatMapCompletable(FragmentButtonGoalMapper<Any, Any>(viewGoalManager, fragment))
                .doOnError(FragmentViewGoalErrorLogger(fragmentInfo))
                .onErrorComplete()
    }
}
