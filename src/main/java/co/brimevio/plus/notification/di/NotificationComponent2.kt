package co.brimevio.plus.notification.di

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.notification.NotificationActionService
import co.brimevio.plus.notification.NotificationAppInstaller
import co.brimevio.plus.notification.NotificationBuilder
import co.brimevio.plus.notification.NotificationCtrl
import co.brimevio.plus.notification.NotificationPublisher
import co.brimevio.plus.notification.ScheduledNotificationStore
import co.brimevio.plus.notification.handlers.NotificationHandlerDependencies
import co.brimevio.plus.notification.tasks.NotificationBuildTask
import co.brimevio.plus.notification.ui.PopupDialogActivity
import co.brimevio.plus.notification.ui.WebViewActivity

/** The notification module's graph ([NotificationComponent] builds it). */
interface NotificationComponent2 {
    fun injectNotificationActionService(service: NotificationActionService)
    fun injectPopupDialogActivity(activity: PopupDialogActivity)
    fun injectWebViewActivity(activity: WebViewActivity)
    fun injectNotificationBuildTask(task: NotificationBuildTask)
    fun createNotificationFactory(): NotificationHandlerDependencies
    fun getNotificationBuilder(): NotificationBuilder
    fun getNotificationPublisher(): NotificationPublisher
    fun getNotificationController(): NotificationCtrl
    fun getNotificationSettings(): ScheduledNotificationStore
    fun getNotificationAppInstaller(): NotificationAppInstaller
    fun getInternalSettings(): ConfigPreferences
    fun getBrimevioLifecycle(): BrimevioLifecycle
}
