/*
 * Logs a Throwable under the "Goal" tag with the fragment's name, id and activity name taken from
 * FragmentInfo.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class FragmentPauseErrorLogger(private val fragmentInfo: FragmentInfo) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // An AnalyticsException's logData pairs are appended after the fragment fields; any other
        // Throwable adds no extra fields.
        BrimevioLogger.instance.error("Goal", "Error updating fragment viewGoals on fragment pause", t,
                "Fragment Name" to fragmentInfo.fragmentName,
                "Fragment Id" to fragmentInfo.fragmentId,
                "Activity Name" to fragmentInfo.activityName,
                *((t as? AnalyticsException)?.logData ?: arrayOf()))
    }
}
