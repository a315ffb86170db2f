/*
 * Wires the notification module into the core. preInit builds NotificationComponent from the core
 * component and registers it as NotificationComponent2, so services and receivers can look it up.
 * It also adds post-office handlers for notification and cancel messages.
 */
package co.brimevio.plus.notification

import android.content.Context
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.init.BrimevioInitializer
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.notification.di.NotificationComponent
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.handlers.CancelScheduledNotificationLambda
import co.brimevio.plus.notification.handlers.NotificationMessageRelayLambda
import co.brimevio.plus.notification.handlers.ParseFailureReportLambda
import co.brimevio.plus.notification.messages.downstream.CancelNotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessage

/**
 * The notification module: it shows the server's notifications, schedules and cancels them, and reports
 * one it can't read.
 */
class NotificationInitializer : BrimevioInitializer() {
    override fun preInit(context: Context) {
        // The core component has to be registered before this runs, or the !! throws.
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)!!
        val component = NotificationComponent(core)
        ComponentRegistry.register(NotificationComponent2::class.java, component)
        val dependencies = component.createNotificationFactory()
        val postOffice = core.getPostOffice()
        val relay = NotificationMessageRelayLambda(dependencies)
        val parseFailure = ParseFailureReportLambda(dependencies)
        // The payload is parsed here rather than by a typed registration, so one that fails to
        // parse is not dropped: any exception becomes null, and the raw data goes to the
        // parse-failure report instead.
        postOffice.registerHandler(MessageTypes.NOTIFICATION) { raw ->
            val message = try {
                core.getConfigPreferences().adapterFor<NotificationMessage>(NotificationMessage::class.java)
                        .fromJsonValue(raw.rawData)
            } catch (e: Exception) {
                null
            }
            @Suppress("UNCHECKED_CAST")
            if (message != null) relay(message) else parseFailure(raw.rawData as Map<String, Any?>)
        }
        // Cancel messages use the typed registration, which takes the class to parse into.
        postOffice.registerHandler(MessageTypes.CANCEL_NOTIFICATION, CancelNotificationMessage::class.java,
                CancelScheduledNotificationLambda(dependencies))
    }
}
