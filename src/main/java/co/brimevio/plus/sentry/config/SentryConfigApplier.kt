/*
 * Copies each non-null field of a received SentryConfigMessage into the dispatcher's
 * BrimevioConfig, so fields absent from the message keep their stored values.
 */
package co.brimevio.plus.sentry.config

import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import co.brimevio.plus.utils.ReportIntervalMapper
import co.brimevio.plus.utils.log.LogLevel

class SentryConfigApplier(private val dispatcher: SentryConfigDispatcher)
    : (SentryConfigMessage) -> Unit {
    override fun invoke(msg: SentryConfigMessage) {
        with(dispatcher.brimevioConfig) {
            msg.enabled?.let { putBoolean("sentry_enabled", it) }
            msg.dsn?.let { putString("sentry_dsn", it) }
            msg.logLevel?.let { putObject("sentry_level", LogLevel::class.java,  it) }
            // An interval the mapper cannot resolve to a duration is stored as 0 milliseconds.
            msg.reportInterval?.let { putLong("sentry_report_interval", ReportIntervalMapper.map(it)?.toMillis() ?: 0L) }
        }
    }
}
