/*
 * Accepts only button click goals whose target tag matches the session fragment's activity,
 * fragment id and fragment name.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.functions.Predicate

class ButtonClickSessionFilter(
        val sessionFragmentInfo: FragmentInfo
) : Predicate<GoalData> {

    override fun test(t: GoalData): Boolean {
        // A null tag rejects the goal; the session name may equal either of the tag's two name
        // fields.
        if(t is ButtonClickGoalEvent
                && t.targetTag != null
                && t.targetActivity == sessionFragmentInfo.activityName
                && t.targetTag?.fragmentId == sessionFragmentInfo.fragmentId
                && (t.targetTag?.fragmentName == sessionFragmentInfo.fragmentName || t.targetTag?.obfuscatedFragmentName == sessionFragmentInfo.fragmentName)) {
            return true
        }
        return false
    }
}
