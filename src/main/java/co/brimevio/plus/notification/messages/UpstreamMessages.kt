package co.brimevio.plus.notification.messages.upstream

import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.notification.StatusReason
import co.brimevio.plus.utils.ApplicationDetail
import co.brimevio.plus.utils.ReportInterval
import co.brimevio.plus.utils.TimeUtils
import com.squareup.moshi.Json

/** What became of the notification of [originalMessageId]. */
class NotificationStatusMessage(
        @Json(name = "orig_message_id") val originalMessageId: String,
        val status: StatusReason
) : UpstreamMessage(MessageTypes.NOTIFICATION_STATUS)

/** Whether the app a notification offered was installed, with the notification's times (millis). */
class ApplicationInstallMessage(
        @Json(name = "orig_message_id") val originalMessageId: String,
        val status: Status,
        @Json(name = "prev_version") val previousVersion: Long?,
        @Json(name = "app_info") val appInfo: ApplicationDetail? = null,
        @Json(name = "publish_time") val publishTime: Long? = null,
        @Json(name = "click_time") val clickTime: Long? = null,
        @Json(name = "download_time") val downloadTime: Long? = null,
        time: ReportInterval = TimeUtils.now()
) : UpstreamMessage(MessageTypes.APPLICATION_INSTALL, time = time) {
    enum class Status {
        @Json(name = "installed") INSTALLED,
        @Json(name = "not_installed") NOT_INSTALLED
    }
}
