/*
 * Looks up a goal fragment's name for the app version code, which is read once at construction;
 * the result is null when there is no version code or no entry for it.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.goal.GoalMessageFragmentInfo
import co.brimevio.plus.utils.AppInfoUtils

class GoalFragmentInfoResolver(applicationInfoHelper: AppInfoUtils) {

    private val versionCode = applicationInfoHelper.getVersionCode()

    fun resolveFragmentName(goalMessageFragmentInfo: GoalMessageFragmentInfo): String? {
        return versionCode?.let { goalMessageFragmentInfo.obfuscatedNames[it] }
    }
}
