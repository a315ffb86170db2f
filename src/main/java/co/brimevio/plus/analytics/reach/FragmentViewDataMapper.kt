package co.brimevio.plus.analytics.reach

import android.view.View
import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.ViewExtractor
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Maps a view goal to its view in the fragment
 *
 * @param fragment The fragment the view is looked up in
 */
internal class FragmentViewDataMapper<T, R>(private val fragment: Fragment)
    : Function<ViewGoalData, Maybe<View>> {
    override fun apply(t: ViewGoalData): Maybe<View> {
        return ViewExtractor.extractView(t, fragment)
    }
}
