package co.brimevio.plus.notification

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.TaskDependencies
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.messages.upstream.NotificationStatusMessage
import co.brimevio.plus.notification.tasks.AppInstallResultTask
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.seconds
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

    fun onDownload(messageId: String) {
        pendingStats.getOrPut(messageId) { InteractionStats() }.downloadTime = System.currentTimeMillis()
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

    /**
     * Downloads the app of [url] with DownloadManager; it stays pending under the download's id, with the version on
     * the device now (none when the app isn't there), which the installed one has to be newer than.
     */
    fun download(messageId: String, url: String, packageName: String) {
        val downloadId = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(
                Uri.parse(url)).setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "$packageName.apk"))
        val installed = appInfoLookup.getApplicationDetail(packageName)?.versionCode
        pendingInstalls[downloadId.toString()] = PendingInstall(packageName, installed, messageId, installed)
        interactionTracker.onDownload(messageId)
    }

    /**
     * The download of [downloadId] completed: the installer is offered its file, and [AppInstallResultTask] reports,
     * [INSTALL_WAIT] later, whether the app was installed. Downloads of others are left alone.
     */
    fun onDownloadComplete(downloadId: Long) {
        if (downloadId.toString() !in pendingInstalls) return
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getUriForDownloadedFile(downloadId)?.let {
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(it, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        TaskScheduler(taskDependencies).scheduleTask(AppInstallResultTask.Options, INSTALL_WAIT, "download_id" to downloadId)
    }

    companion object {
        internal val pendingInstalls = mutableMapOf<String, PendingInstall>()

        /** The time the user is given to install a downloaded app. */
        val INSTALL_WAIT = seconds(15 * 60)
    }
}

/** DownloadManager's broadcast of a completed download. */
class AppDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ComponentRegistry.getComponent(NotificationComponent2::class.java)?.getNotificationAppInstaller()
                ?.onDownloadComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))
    }
}

class PendingInstall(val packageName: String, val versionCode: Long?, val messageId: String, val previousVersion: Long?)

class AppInstallException(message: String, cause: Throwable?) : Exception(message, cause)
