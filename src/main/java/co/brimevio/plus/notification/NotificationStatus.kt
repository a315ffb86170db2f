package co.brimevio.plus.notification

import android.content.Context
import co.brimevio.plus.internal.task.TaskDependencies
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.notification.messages.upstream.NotificationStatusMessage
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import com.squareup.moshi.Json

enum class StatusReason {
    @Json(name = "parse_failed") PARSE_FAILED
}

/** Tells the server what became of a notification. */
class NotificationStatusReporter(val messageSender: MessageSender2, val errorHandler: NotificationErrorHandler) {
    fun reportStatus(messageId: String, reason: StatusReason) =
            messageSender.sendMessage(NotificationStatusMessage(messageId, reason))
}

/** When each notification was shown, tapped and its app downloaded (millis), until reported. */
class NotificationInteractionTracker(
        val postOffice: MessageSender2,
        val repository: NotificationRepository,
        val storage: BrimevioStorage,
        val scheduledNotificationStore: ScheduledNotificationStore
) {
    val pendingStats: MutableMap<String, InteractionStats> = mutableMapOf()

    fun getInteractionStats(messageId: String): InteractionStats? = pendingStats[messageId]

    fun onPublish(messageId: String) {
        pendingStats.getOrPut(messageId) { InteractionStats() }.publishTime = System.currentTimeMillis()
    }

    fun onClick(messageId: String) {
        pendingStats.getOrPut(messageId) { InteractionStats() }.clickTime = System.currentTimeMillis()
    }
}

class InteractionStats(var publishTime: Long? = null, var clickTime: Long? = null, var downloadTime: Long? = null)

/** The apps notifications offered for install, by download id, until reported installed or not. */
class NotificationAppInstaller(
        val context: Context,
        val interactionTracker: NotificationInteractionTracker,
        val taskDependencies: TaskDependencies,
        val appInfoLookup: AppInfoUtils,
        val storage: BrimevioStorage
) {
    val pendingInstalls: MutableMap<String, PendingInstall> get() = Companion.pendingInstalls

    companion object {
        internal val pendingInstalls = mutableMapOf<String, PendingInstall>()
    }
}

class PendingInstall(val packageName: String, val versionCode: Long?, val messageId: String, val previousVersion: Long?)

class AppInstallException(message: String, cause: Throwable?) : Exception(message, cause)
