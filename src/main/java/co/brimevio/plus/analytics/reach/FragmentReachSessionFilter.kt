/*
 * Accepts only fragment reach goals whose activity, fragment id and fragment name match the
 * session fragment.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.functions.Predicate

class FragmentReachSessionFilter(
        val sessionFragmentInfo: FragmentInfo
) : Predicate<GoalData> {
    override fun test(t: GoalData): Boolean {
        // The session name may equal either of the goal's two fragment name fields, so both forms
        // of the name match.
        if(t is FragmentReachGoalEvent
                && t.targetActivity == sessionFragmentInfo.activityName
                && (t.fragmentInfo.fragmentName == sessionFragmentInfo.fragmentName || t.fragmentInfo.obfuscatedFragmentName == sessionFragmentInfo.fragmentName)
                && t.fragmentInfo.fragmentId == sessionFragmentInfo.fragmentId) {
            return true
        }
        return false
    }
}
