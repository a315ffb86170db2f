package co.brimevio.plus.analytics.reach

import android.view.View
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Maps a view to a completable built from its associated view goal data
 *
 * @param viewDataData The view goal data associated with the view
 */
internal class ViewDataMapper<T, R>(private val viewDataData: ViewGoalData)
    : Function<View, Completable> {
    override fun apply(v:View): Completable {
        // The callable runs on each subscription. Its exceptions become the Completable's error.
        return Completable.fromCallable(ViewGoalDataCallable(viewDataData,v))
    }
}
