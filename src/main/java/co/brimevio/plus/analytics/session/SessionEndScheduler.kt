/*
 * Schedules the session-end detector task whenever a Boolean arrives, ignoring its value, with an
 * interval read from config.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.tasks.SessionEndDetectorTask
import co.brimevio.plus.utils.ReportInterval
import co.brimevio.plus.utils.ReportIntervalMapper
import io.reactivex.functions.Consumer

internal class SessionEndScheduler(private val flow: SessionManager) : Consumer<Boolean> {
    override fun accept(success: Boolean?) {
        flow.taskScheduler.scheduleTask(SessionEndDetectorTask.Options, interval = getEndThreshold())
    }

    private fun getEndThreshold() : ReportInterval {
        // A missing key defaults to -1. Any negative value falls back to fromCount(8), while 0 and
        // above go through fromLong, so the value 0 yields fromLong(0).
        return flow.brimevioConfig.getLong("session_end_threshold", -1)
                .takeIf { it >= 0 }
                ?.let(ReportIntervalMapper::fromLong)
                ?: ReportIntervalMapper.fromCount(8)
    }
}
