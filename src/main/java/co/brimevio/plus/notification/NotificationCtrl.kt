/*
 * Shows notification messages, either at once or at a scheduled time. NotificationCtrl parks a
 * future message in ScheduledNotificationStore and sets an alarm, and
 * ScheduledNotificationReceiver later removes it from the store and publishes it. Publishing goes
 * through NotificationBuilder, whose content and button PendingIntents start
 * NotificationActionService with the message id and the action as JSON. The notification id is the
 * message id's hashCode, which is how the action service cancels the right notification.
 */
package co.brimevio.plus.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.TaskDependencies
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.icon.ContextHolder
import co.brimevio.plus.notification.icon.WakeLockHolder
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.FileDownloader
import co.brimevio.plus.utils.log.BrimevioLogger
import com.squareup.moshi.Types

/**
 * Shows the server's notifications: at once, or, when scheduled, at their time through an alarm; the
 * host app's [listener] gets each one's custom data.
 */
class NotificationCtrl(
        val context: Context,
        val notificationSync: NotificationSync,
        val statusReporter: NotificationStatusReporter,
        val interactionTracker: NotificationInteractionTracker,
        val wakeLockHolder: WakeLockHolder,
        val taskDependencies: TaskDependencies,
        val configPreferences: ConfigPreferences,
        val repository: NotificationRepository,
        val scheduledNotificationStore: ScheduledNotificationStore,
        val errorHandler: NotificationErrorHandler,
        val lifecycle: BrimevioLifecycle,
        val appInfoUtils: AppInfoUtils,
        val fileDownloader: FileDownloader,
        val config: BrimevioConfig,
        val storage: BrimevioStorage
) {
    /** The host app's listener of the notifications' custom data. */
    var listener: NotificationListener? = null

    fun handleNotificationMessage(message: NotificationMessage) {
        val wrapperId = message.wrapperId
        // A message is deferred only when it has a wrapper id and a scheduled time still in the
        // future; a past or missing time publishes it now.
        if (wrapperId != null && message.scheduledTime != null && message.scheduledTime > System.currentTimeMillis()) {
            // The store's put writes storage right away, so the alarm finds the message even in a
            // new process.
            scheduledNotificationStore.scheduledNotifications[wrapperId] = message
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val intent = Intent(context, ScheduledNotificationReceiver::class.java).putExtra("wrapper_id", wrapperId)
            // The request code is the wrapper id's hashCode, so a later message with the same
            // wrapper id gets an equal PendingIntent and replaces the earlier alarm; if no
            // AlarmManager is returned, the message stays stored without an alarm.
            alarmManager?.set(AlarmManager.RTC_WAKEUP, message.scheduledTime, PendingIntent.getBroadcast(context,
                    wrapperId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            BrimevioLogger.trace("Notification", "Notification scheduled", "Wrapper Id" to wrapperId)
            return
        }
        publish(message)
    }

    fun publish(message: NotificationMessage) {
        // Throws if NotificationComponent2 is not registered; NotificationInitializer.preInit
        // registers it.
        val notification = ComponentRegistry.getComponent(NotificationComponent2::class.java)!!
                .getNotificationBuilder().build(message)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(message.messageId.hashCode(), notification)
        interactionTracker.onPublish(message.messageId)
        // Only messages with custom content reach the listener, on the main thread; listener is
        // read now, so a listener set after this call misses the message.
        message.customContent?.let { data ->
            Handler(Looper.getMainLooper()).post(ListenerInvoker(listener, ReceivedMessage(message.messageId, data)))
        }
    }
}

/** Builds a notification with its title, text and actions, each tap sent to [NotificationActionService]. */
class NotificationBuilder(
        val context: Context,
        val repository: NotificationRepository,
        val messageSender: MessageSender2,
        val contextHolder: ContextHolder,
        val configPreferences: ConfigPreferences
) {
    fun build(message: NotificationMessage): android.app.Notification {
        // Channels exist from API 26 on; creating one again with an existing id does not reset the
        // user's settings, so this runs on each build.
        if (Build.VERSION.SDK_INT >= 26) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // An icon id of 0 means the app declares none, so a system icon is used instead.
        // Auto-cancel covers content taps only; for button taps, NotificationActionService cancels
        // the notification.
        val builder = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
                .setContentTitle(message.title)
                .setContentText(message.content)
                .setAutoCancel(true)
                .setContentIntent(actionIntent(message, message.action, 0))
        // Buttons take indices 1, 2 and so on, leaving 0 to the content intent, so each gets its
        // own request code.
        message.buttons.forEachIndexed { index, button ->
            builder.addAction(0, button.text, actionIntent(message, button.action, index + 1))
        }
        return builder.build()
    }

    /**
     * A null action is sent as {}, which has no action_type and so gets the fallback adapter in
     * NotificationActionService.
     */
    private fun actionIntent(message: NotificationMessage, action: Map<String, Any?>?, index: Int): PendingIntent {
        val intent = Intent(context, NotificationActionService::class.java)
                .putExtra("message_id", message.messageId)
                .putExtra("action", configPreferences.createMoshi().adapter(Map::class.java).toJson(action ?: emptyMap<String, Any?>()))
        // The request code is the hashCode of the message id with the index appended; for example,
        // "m7" with index 2 gives "m72".hashCode(). Distinct codes keep FLAG_UPDATE_CURRENT from
        // overwriting another button's extras.
        return PendingIntent.getService(context, (message.messageId + index).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val CHANNEL = "brimevio_notifications"
    }
}

class NotificationPublisher(val controller: NotificationCtrl, val fileDownloader: FileDownloader,
                            val repository: NotificationRepository)

class NotificationRepository(val context: Context, val storage: BrimevioStorage)

class NotificationSync(val context: Context, val repository: NotificationRepository,
                       val errorHandler: NotificationErrorHandler, val fileDownloader: FileDownloader,
                       val config: BrimevioConfig, val configPreferences: ConfigPreferences)

class NotificationErrorHandler(val config: BrimevioConfig, val storage: BrimevioStorage,
                               val configPreferences: ConfigPreferences)

/**
 * The scheduled notifications not yet shown, by wrapper id, kept in the SDK's storage so that an alarm
 * that comes after the app's process has ended still finds its notification.
 */
class ScheduledNotificationStore(val appInfoUtils: AppInfoUtils, val storage: BrimevioStorage) {
    private val adapter = storage.moshi.adapterFor<Map<String, NotificationMessage>>(
            Types.newParameterizedType(Map::class.java, String::class.java, NotificationMessage::class.java))
    private var stored by storage.storedString("scheduled_notifications", "{}")
    /**
     * Loaded once when the store is built; a stored value that parses to null makes the
     * constructor throw. Only put and remove are overridden, each rewriting the whole map's JSON
     * to storage, while other HashMap mutators change memory only.
     */
    val scheduledNotifications: MutableMap<String, NotificationMessage> =
            object : HashMap<String, NotificationMessage>(adapter.fromJson(stored)!!) {
                override fun put(key: String, value: NotificationMessage) = super.put(key, value).also { stored = adapter.toJson(this) }
                override fun remove(key: String) = super.remove(key).also { stored = adapter.toJson(this) }
            }
}

/** A scheduled notification's alarm: it shows the notification kept for it. */
class ScheduledNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Returns quietly when the component isn't registered or when the wrapper id has no stored
        // message.
        val controller = ComponentRegistry.getComponent(NotificationComponent2::class.java)?.getNotificationController() ?: return
        // remove both fetches and deletes the entry and persists the change, so a repeated alarm
        // does not show the message twice.
        val message = controller.scheduledNotificationStore.scheduledNotifications
                .remove(intent.getStringExtra("wrapper_id")) ?: return
        controller.publish(message)
    }
}

/** The host app's listener of the notifications' custom data. */
interface NotificationListener {
    fun onMessage(message: ReceivedMessage)
}

/** A notification's custom data, as the server sent it. */
class ReceivedMessage(val messageId: String, val data: Map<String, Any?>)
