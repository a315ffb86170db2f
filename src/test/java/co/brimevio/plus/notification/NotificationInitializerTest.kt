/*
 * Drives the notification module end to end by delivering push messages of each notification type
 * and reading what Android's shadowed services then hold. Posted notifications come from the
 * NotificationManager shadow. Taps go through the PendingIntent to NotificationActionService and
 * on to whatever activity it starts. Scheduled notifications are seen through AlarmManager and the
 * module's stored settings, and the reports sent upstream are read back per message type. The
 * install test also runs WorkManager's queued checks by hand.
 */
package co.brimevio.plus.notification

import android.app.AlarmManager
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.work.WorkInfo
import co.brimevio.plus.SdkTest
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.BrimevioTaskPerformer
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.ui.PopupDialogActivity
import co.brimevio.plus.notification.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class NotificationInitializerTest : SdkTest() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * The module's component, looked up again on each read; the !! fails the test if the module
     * never registered it.
     */
    private val component get() = ComponentRegistry.getComponent(NotificationComponent2::class.java)!!

    /** Taps [intent] as the notification shade does: the action service runs; the activity it starts, if any. */
    private fun tap(intent: PendingIntent) = run {
        intent.send()
        // Sending the pending intent only queues the service start, so building and starting the
        // service here is what runs the action, with start id 1.
        Robolectric.buildService(NotificationActionService::class.java, shadowOf(app).nextStartedService).create()
                .startCommand(0, 1)
        shadowOf(app).nextStartedActivity
    }

    /** The alarm of a scheduled notification, if one is set (WorkManager sets one of its own). */
    private fun scheduledNotificationAlarm() = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
            ?.operation?.takeIf { shadowOf(it).savedIntent.component?.className == ScheduledNotificationReceiver::class.java.name }

    @Test
    fun notificationMessagePostsItsTitleTextAndActionsWhichDoWhatTheyName() {
        // One content action and three buttons, so the app, url, dialog and webview action types
        // are each covered once.
        push.deliver(MessageTypes.NOTIFICATION, """{"message_id": "m1", "title": "Visit", "content": "Your visit is tomorrow",
            "action": {"action_type": "app"},
            "buttons": [{"text": "Site", "action": {"action_type": "url", "url": "https://clinic.example/"}},
                        {"text": "Details", "action": {"action_type": "dialog", "title": "Visit", "content": "At 10"}},
                        {"text": "Page", "action": {"action_type": "webview", "url": "https://clinic.example/visit"}}]}""")

        val notification = notifications.single()
        assertEquals("Visit", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your visit is tomorrow", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("Site", "Details", "Page"), notification.actions.map { it.title.toString() })

        // The content action opens the app's own launch activity.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, tap(notification.contentIntent).component)
        val link = tap(notification.actions[0].actionIntent)
        // The url button opens a plain ACTION_VIEW on its address.
        assertEquals(Intent.ACTION_VIEW to "https://clinic.example/", link.action to link.dataString)
        // The dialog and webview buttons hand their content and url to their activities as extras.
        val dialog = tap(notification.actions[1].actionIntent)
        assertEquals(PopupDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals("At 10", dialog.getStringExtra("content"))
        val page = tap(notification.actions[2].actionIntent)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://clinic.example/visit", page.getStringExtra("url"))
    }

    @Test
    fun scheduledNotificationIsStoredAndPostedWhenItsTimeComes() {
        // The scheduled_time is an hour ahead (3600000 ms), so nothing is posted now and the
        // notification is stored under its wrapper id.
        push.deliver(MessageTypes.NOTIFICATION, """{"message_id": "m2", "title": "Reminder", "wrapper_id": "w2",
            "scheduled_time": ${System.currentTimeMillis() + 3600000}}""")

        assertTrue(notifications.isEmpty())
        assertEquals(setOf("w2"), component.getNotificationSettings().scheduledNotifications.keys)
        // The app's process ends before the alarm; a new one starts the notification module again
        NotificationInitializer().preInit(app)
        // Firing the alarm posts the stored notification, and the last check expects it to be
        // removed from the stored schedule.
        scheduledNotificationAlarm()!!.send()
        ShadowLooper.idleMainLooper()

        assertEquals("Reminder", notifications.single().extras.getString(Notification.EXTRA_TITLE))
        assertTrue(component.getNotificationSettings().scheduledNotifications.isEmpty())
    }

    @Test
    fun cancelMessageCancelsTheScheduledNotification() {
        push.deliver(MessageTypes.NOTIFICATION, """{"message_id": "m3", "title": "Reminder", "wrapper_id": "w3",
            "scheduled_time": ${System.currentTimeMillis() + 3600000}}""")
        // The cancel names the scheduled notification by its wrapper id, not by its message id.
        push.deliver(MessageTypes.CANCEL_NOTIFICATION, """{"wrapper_id": "w3"}""")

        // Cancelling removes both the receiver's alarm and the stored entry.
        assertNull(scheduledNotificationAlarm())
        assertTrue(component.getNotificationSettings().scheduledNotifications.isEmpty())
    }

    @Test
    fun messageThatCannotBeParsedIsReportedUpstream() {
        // Here buttons is a string rather than a list, so parsing fails.
        push.deliver(MessageTypes.NOTIFICATION, """{"message_id": "m4", "buttons": "none"}""")

        waitFor { upstream(MessageTypes.NOTIFICATION_STATUS).isNotEmpty() }
        // The failure goes upstream as a status report keyed by the original message id.
        assertEquals(mapOf("orig_message_id" to "m4", "status" to "parse_failed"),
                upstream(MessageTypes.NOTIFICATION_STATUS).single()["data"])
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun appOfferedForInstallIsDownloadedHandedToTheInstallerAndReportedInstalledOrNot() {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // A notification's button offers the app; DownloadManager downloads it, and its installer is opened
        fun offer(messageId: String, packageName: String) {
            push.deliver(MessageTypes.NOTIFICATION, """{"message_id": "$messageId", "title": "New app", "buttons": [{"text": "Get",
                "action": {"action_type": "download_app", "url": "https://apps.example/$packageName.apk", "package_name": "$packageName"}}]}""")
            tap(notifications.single().actions[0].actionIntent)
            // The newest request is taken to be the one with id requestCount - 1.
            val download = downloads.getRequest(downloads.requestCount - 1L)
            assertEquals("https://apps.example/$packageName.apk", shadowOf(download).uri.toString())
            // Marking the download successful and broadcasting its completion lets the module
            // react as it would to a finished download.
            shadowOf(download).status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(download).id))
            ShadowLooper.idleMainLooper()
            // The finished APK is handed to the installer by its package-archive MIME type.
            assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
        }
        offer("m5", "com.example.game")
        // Only com.example.game becomes installed after its offer, so m5 is expected to be
        // reported installed and m6 not.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game"; longVersionCode = 4 })
        offer("m6", "com.example.other")
        // An update of an app on the device that the user declines
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.example.herbs"; longVersionCode = 3 })
        // This package is already on the device at version 3 and stays that way, so the expected
        // report is not_installed with prev_version 3.
        offer("m7", "ir.example.herbs")

        // Their install checks, run as the system's job scheduler runs them once their wait has passed
        workManager.getWorkInfosByTag(BrimevioTaskPerformer::class.java.name).get()
                .filter { it.state == WorkInfo.State.ENQUEUED }.forEach { workManager.startWork(it.id.toString()) }
        // There were three offers, so three install reports are awaited.
        waitFor { upstream(MessageTypes.APPLICATION_INSTALL).size == 3 }
        @Suppress("UNCHECKED_CAST")
        val reports = upstream(MessageTypes.APPLICATION_INSTALL).map { it["data"] as Map<String, Any?> }
                .associateBy { it["orig_message_id"] }
        assertEquals("installed", reports["m5"]!!["status"])
        // Numbers in the upstream data come back as Double, so version code 4 reads as 4.0.
        assertEquals(4.0, (reports["m5"]!!["app_info"] as Map<*, *>)["version_code"])
        assertEquals("not_installed", reports["m6"]!!["status"])
        assertEquals("not_installed", reports["m7"]!!["status"])
        assertEquals(3.0, reports["m7"]!!["prev_version"])
        for (report in reports.values) {
            val times = listOf("publish_time", "click_time", "download_time").map { report[it] as Double }
            // Each report's times must run publish, then click, then download, or sorting would
            // reorder the list.
            assertEquals(times.sorted(), times)
        }
    }

    @Test
    fun listenerTheHostAppRegistersReceivesTheCustomData() {
        val received = mutableListOf<ReceivedMessage>()
        // The listener is set directly on the module's controller, as a host app would register
        // it.
        component.getNotificationController().listener = object : NotificationListener {
            override fun onMessage(message: ReceivedMessage) {
                received += message
            }
        }

        push.deliver(MessageTypes.NOTIFICATION, """{"message_id": "m7", "title": "Offer", "custom_content": {"code": "SPRING"}}""")
        // Idling the main looper lets anything the delivery posted to the main thread run before
        // the check.
        ShadowLooper.idleMainLooper()

        // The message's custom_content object becomes the data map the listener receives.
        assertEquals(mapOf("code" to "SPRING"), received.single().data)
    }
}
