package co.brimevio.plus.notification.tasks

import androidx.work.Data
import androidx.work.ListenableWorker
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.BrimevioTask
import co.brimevio.plus.notification.NotificationCtrl
import co.brimevio.plus.notification.NotificationErrorHandler
import co.brimevio.plus.notification.NotificationStatusReporter
import co.brimevio.plus.notification.StatusReason
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import io.reactivex.Single

/** Shows the notification of its input's `message` (its JSON); one that can't be read is reported. */
class NotificationBuildTask : BrimevioTask() {
    lateinit var notificationController: NotificationCtrl
    lateinit var notificationErrorHandler: NotificationErrorHandler
    lateinit var notificationStatusReporter: NotificationStatusReporter
    lateinit var moshi: ConfigPreferences

    override fun perform(input: Data): Single<ListenableWorker.Result> = Single.fromCallable {
        ComponentRegistry.getComponent(NotificationComponent2::class.java)!!.injectNotificationBuildTask(this)
        val json = input.getString("message")!!
        val message = try {
            moshi.adapterFor<NotificationMessage>(NotificationMessage::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
        if (message == null) {
            @Suppress("UNCHECKED_CAST")
            (moshi.adapterFor<Map<String, Any?>>(Map::class.java).fromJson(json)?.get("message_id") as? String)
                    ?.let { notificationStatusReporter.reportStatus(it, StatusReason.PARSE_FAILED) }
            ListenableWorker.Result.failure()
        } else {
            notificationController.handleNotificationMessage(message)
            ListenableWorker.Result.success()
        }
    }
}
