/*
 * Logs a Throwable under the "Session" tag with the failing activity's simple class name, and when
 * the error is an AnalyticsException it also spreads that exception's logData pairs in as extra
 * fields.
 */
package co.brimevio.plus.analytics.reach

import android.app.Activity
import co.brimevio.plus.analytics.AnalyticsException
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.functions.Consumer

internal class ActivityErrorLogger(private val activity: Activity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        BrimevioLogger.instance.error(
                "Session",
                "Error trying to set clickListeners on goalButtons on activity resume",
                t,
                "Activity Name" to activity.javaClass.simpleName,
                *((t as? AnalyticsException)?.logData ?: arrayOf())
        )

    }
}
