package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.functions.Predicate

/**
 * Keeps the view goal data whose fragment data match a specific fragment
 *
 * @param goal Fragment info that the view goal data are matched against
 */
internal class ViewGoalMatcher<T>(private val goal: FragmentInfo)
    : Predicate<ViewGoalData> {
    override fun test(t: ViewGoalData): Boolean {
        // The null check comes first, and && short-circuits, so the !! reads follow it. Either of
        // the two stored fragment names may match.
        return (t.fragmentInfo != null
                && t.fragmentInfo!!.activityName == goal.activityName
                && (t.fragmentInfo!!.actualName == goal.fragmentName || t.fragmentInfo!!.obfuscatedName == goal.fragmentName))
    }

}
