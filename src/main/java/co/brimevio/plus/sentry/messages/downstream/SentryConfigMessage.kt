package co.brimevio.plus.sentry.messages.downstream

import co.brimevio.plus.utils.log.LogLevel
import com.squareup.moshi.Json

/** Error reporting settings; a setting left out keeps its stored value. */
class SentryConfigMessage(
        val enabled: Boolean? = null,
        val dsn: String? = null,
        @Json(name = "level") val logLevel: LogLevel? = null,
        /** In milliseconds. */
        @Json(name = "report_interval") val reportInterval: Long? = null
)
