package co.brimevio.plus.notification.messages.downstream

import com.squareup.moshi.Json

/**
 * A notification to show: its [action] runs when it is tapped, each button's when the button is. With a
 * [scheduledTime] (millis) and a [wrapperId] it is kept until that time; its [customContent] goes to the
 * host app's listener.
 */
class NotificationMessage(
        @Json(name = "message_id") val messageId: String,
        val title: String? = null,
        val content: String? = null,
        val action: Map<String, Any?>? = null,
        val buttons: List<NotificationButton> = emptyList(),
        @Json(name = "custom_content") val customContent: Map<String, Any?>? = null,
        @Json(name = "wrapper_id") val wrapperId: String? = null,
        @Json(name = "scheduled_time") val scheduledTime: Long? = null
)

class NotificationButton(val text: String, val action: Map<String, Any?>? = null)

/** Cancels the scheduled notification of [wrapperId]. */
class CancelNotificationMessage(@Json(name = "wrapper_id") val wrapperId: String)
