/*
 * Maps an Activity to a duration update keyed by its simple class name. Success and failure are
 * logged, and onErrorComplete turns any error into completion.
 */
package co.brimevio.plus.analytics.session

import android.app.Activity
import io.reactivex.functions.Function

internal class ActivityNameMapper(@JvmField internal val flow: SessionManager) : Function<Activity, Any> {
    override fun apply(activity: Activity): Any {
        return flow.updateActivityDuration(activity.javaClass.simpleName)
            .doOnComplete(ActivityDurationLogger(this))
            .doOnError(ActivityUpdateErrorHandler(this))
            .onErrorComplete()
    }
}
