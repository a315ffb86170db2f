/*
 * Turns a fragment and its info into a completable that checks each stored fragment reach goal
 * aimed at that fragment. Keys pass through FragmentReachSessionFilter and GoalDataMapper, then go
 * to FragmentGoalChecker. Errors are logged and then swallowed.
 */
package co.brimevio.plus.analytics.reach

import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Handles the fragment reach goals of the current fragment
 */
class FragmentReachGoalLoader(
        val viewGoalManager: GoalTracker
) : Function<Any, Completable> {
    //  Pair<FragmentInfo,Fragment> -> Completable
    override fun apply(fragmentAndFragmentInfo: Any): Completable {
        // Input must be a Pair of FragmentInfo and Fragment, destructured as first and second.
        val (fragmentInfo, fragment) = fragmentAndFragmentInfo as Pair<FragmentInfo, Fragment>

        return Observable.fromIterable(viewGoalManager.goalStore.definedGoalsDataSet.keys)
                .filter(FragmentReachSessionFilter(fragmentInfo))
                .map(GoalDataMapper)
                .flatMapCompletable(FragmentGoalChecker(viewGoalManager, fragment, fragmentInfo))
                .doOnError(FragmentReachErrorLogger(fragmentInfo))
                .onErrorComplete()
    }
}
