package co.brimevio.plus.notification.handlers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import co.brimevio.plus.notification.ScheduledNotificationReceiver
import co.brimevio.plus.notification.messages.downstream.CancelNotificationMessage
import co.brimevio.plus.utils.log.BrimevioLogger

/**
 * Cancels the pending alarm for a scheduled notification and drops its stored copy.
 */
class CancelScheduledNotificationLambda(private val dependencies: NotificationHandlerDependencies) :
    ((CancelNotificationMessage) -> Unit) {
    override fun invoke(message: CancelNotificationMessage) {
        dependencies.notificationCtrl.run {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val intent = Intent(context, ScheduledNotificationReceiver::class.java)
            // The platform only matches the scheduled alarm if the request code (wrapperId hash)
            // and receiver intent equal those used when it was set.
            val pendingIntent = PendingIntent.getBroadcast(context,
                message.wrapperId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // With no AlarmManager the cancel is skipped, but the store entry is still removed
            // below.
            alarmManager?.cancel(pendingIntent)

            with(scheduledNotificationStore) {
                val requestId = message.wrapperId
                scheduledNotifications.remove(requestId)
                BrimevioLogger.trace("Notification",
                    "Scheduled notification removed from store",
                    "Wrapper Id" to requestId,
                    "Store Size" to scheduledNotifications.size)
            }

            BrimevioLogger.trace("Notification",
                "Scheduled notification canceled",
                "Wrapper Id" to message.wrapperId)
        }
    }
}
