/*
 * Runs the tap of a notification or of one of its buttons. onStartCommand first injects the four
 * fields from the registered notification component. It then reads the message id and the action
 * JSON from the intent, picks a Moshi adapter by the JSON's action_type, records the click,
 * cancels the notification and runs the parsed action. If any step throws an Exception, it is
 * logged, and the service then stops itself for this start id.
 */
package co.brimevio.plus.notification

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.notification.actions.Action
import co.brimevio.plus.notification.adapters.*
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.utils.log.BrimevioLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Runs the action of a tapped notification or button (its JSON, by its `action_type`) and closes the
 * notification.
 */
class NotificationActionService : Service() {
    /**
     * Set by injectNotificationActionService at the start of onStartCommand, and unset until then.
     */
    lateinit var configPreferences: ConfigPreferences
    lateinit var context: Context
    lateinit var actionDependencies: ActionDependencies
    lateinit var notificationInteractionTracker: NotificationInteractionTracker

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            ComponentRegistry.getComponent(NotificationComponent2::class.java)!!.injectNotificationActionService(this)
            val messageId = intent!!.getStringExtra("message_id")!!
            val json = intent.getStringExtra("action")!!
            val moshi = configPreferences.createMoshi()
            // Read through a plain map only to get action_type; a missing key gives null, which
            // has no entry in ACTION_ADAPTERS.
            val type = moshi.adapter(Map::class.java).fromJson(json)!!["action_type"]
            @Suppress("UNCHECKED_CAST")
            val adapter = (ACTION_ADAPTERS[type] ?: FallbackAdapterFactory)(moshi) as JsonAdapter<Action>
            // Click tracking and cancelling come before the action is parsed, so they take effect
            // even if the action fails to parse or run; the cancel id is the same one
            // NotificationCtrl.publish notifies with.
            notificationInteractionTracker.onClick(messageId)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(messageId.hashCode())
            adapter.fromJson(json)!!.execute(actionDependencies, messageId)
        } catch (e: Exception) {
            BrimevioLogger.error("Notification", "Notification action failed", e)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        val ACTION_ADAPTERS: Map<Any?, (Moshi) -> Any> = mapOf(
                "app" to AppAdapterFactory, "url" to UrlAdapterFactory, "dialog" to DialogAdapterFactory,
                "webview" to WebViewAdapterFactory, "intent" to IntentAdapterFactory,
                "user_activity" to UserActivityAdapterFactory, "dismiss" to DismissAdapterFactory,
                "download_app" to DownloadAppAdapterFactory, "download_webview" to DownloadAndWebViewAdapterFactory,
                "cafe_bazaar_rate" to CafeBazaarRateAdapterFactory)
    }
}
