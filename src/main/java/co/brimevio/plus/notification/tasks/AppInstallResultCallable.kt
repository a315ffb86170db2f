package co.brimevio.plus.notification.tasks

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType

import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.DebugHookRegistry
import co.brimevio.plus.internal.task.BrimevioTask
import co.brimevio.plus.internal.task.BrimevioTask2
import co.brimevio.plus.notification.AppInstallException
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.messages.upstream.ApplicationInstallMessage
import co.brimevio.plus.utils.TimeUtils
import co.brimevio.plus.utils.log.BrimevioLogger
import io.reactivex.Single

import java.util.concurrent.Callable

/**
 * Reports whether a downloaded APK ended up installed, using the download id from the worker input
 * data.
 */
class AppInstallResultCallable(private val owner: Data) : Callable<ListenableWorker.Result> {
    override fun call(): ListenableWorker.Result {
        fun invokeCall(): ListenableWorker.Result {
            val notificationComponent = DebugHookRegistry.getComponent(NotificationComponent2::class.java)
                ?: throw ComponentNotAvailableException("notification")
            val notificationInstaller = notificationComponent.getNotificationAppInstaller()

            // An absent download_id reads as 0, which then has to match a stored pending install.
            val pendingIntallKey = owner.getLong("download_id", 0L)

            // Pending installs are keyed by the download id as a string; an unknown key throws
            // instead of reporting.
            val pendingInstall = notificationInstaller.pendingInstalls[pendingIntallKey.toString()]
                ?: throw AppInstallException("Attempting to get pending install which does not exist",
                    null)

            val appInfo = notificationInstaller.appInfoLookup.getApplicationDetail(pendingInstall.packageName)
            // Counts as installed only when the device reports a version code that is newer than
            // the recorded one, or when no version was recorded. Example: recorded 10, installed
            // 12 gives INSTALLED; installed 10 gives NOT_INSTALLED.
            if (appInfo?.versionCode != null &&
                (pendingInstall.versionCode == null || appInfo.versionCode!! > pendingInstall.versionCode)) {
                with(notificationInstaller.interactionTracker) {
                    val messageId = pendingInstall.messageId
                    val previousVersion = pendingInstall.previousVersion

                    BrimevioLogger.info("Notification",
                        "Notification Action",
                        "Sending notification apk install success event to server",
                        "Message Id" to messageId)

                    val stats = getInteractionStats(messageId)
                    val upstream = ApplicationInstallMessage(
                        messageId,
                        ApplicationInstallMessage.Status.INSTALLED,
                        previousVersion,
                        appInfo,
                        stats?.publishTime,
                        stats?.clickTime,
                        stats?.downloadTime,
                        time = TimeUtils.now()
                    )
                    postOffice.sendMessage(upstream)

                    // Stats are cleared only after the message is handed to the post office.
                    pendingStats.remove(messageId)
                }
                // Removing the entry means a later run with the same download id throws.
                notificationInstaller.pendingInstalls.remove(pendingIntallKey.toString())
            } else {
                with(notificationInstaller.interactionTracker) {
                    val messageId = pendingInstall.messageId
                    val previousVersion = pendingInstall.previousVersion

                    BrimevioLogger.info("Notification",
                        "Notification Action",
                        "Sending notification apk not installed event to server",
                        "Message Id" to messageId)

                    val stats = getInteractionStats(messageId)
                    // No app info is sent here, since the app is not confirmed as installed.
                    val upstream = ApplicationInstallMessage(
                        messageId,
                        ApplicationInstallMessage.Status.NOT_INSTALLED,
                        previousVersion,
                        publishTime = stats?.publishTime,
                        clickTime = stats?.clickTime,
                        downloadTime = stats?.downloadTime,
                        time = TimeUtils.now()
                    )
                    postOffice.sendMessage(upstream)

                    pendingStats.remove(messageId)
                }
                // Removed on this path too, so each download is reported once.
                notificationInstaller.pendingInstalls.remove(pendingIntallKey.toString())
            }
            return ListenableWorker.Result.success()
        }

        return invokeCall()
    }
}

/** Runs [AppInstallResultCallable] on its input's `download_id`. */
class AppInstallResultTask : BrimevioTask() {
    override fun perform(input: Data): Single<ListenableWorker.Result> = Single.fromCallable(AppInstallResultCallable(input))

    object Options : BrimevioTask2() {
        override fun getTaskClass() = AppInstallResultTask::class
        override fun getNetworkType() = NetworkType.NOT_REQUIRED
    }
}
