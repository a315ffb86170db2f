package co.brimevio.plus.analytics.reach

import android.app.Activity
import android.view.View
import co.brimevio.plus.analytics.ViewExtractor
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Maps a view goal to its view in the activity
 *
 * @param activity The activity the view is looked up in
 */
internal class ActivityViewDataMapper<T, R>(private val activity: Activity)
    : Function<ViewGoalData, Maybe<View>> {
    override fun apply(t: ViewGoalData): Maybe<View> {
        // When no view is extracted, the Maybe is empty and the later steps for this goal are
        // skipped.
        return ViewExtractor.extractView(t, activity)
    }
}
