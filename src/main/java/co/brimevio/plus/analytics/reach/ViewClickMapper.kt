package co.brimevio.plus.analytics.reach

import android.view.View
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Maps a view to a completable that runs the viewGoal's callable for that view.
 *
 * @param viewDataAction The viewGoal data
 */
internal class ViewClickMapper<T, R>(private val viewDataAction: ViewGoalData)
    : Function<View, Completable> {
    override fun apply(v:View): Completable {
        // fromCallable runs the callable on each subscription, not here. An exception it throws
        // becomes the Completable's error.
        return Completable.fromCallable(ViewGoalDataCallable(viewDataAction,v))
    }

}
