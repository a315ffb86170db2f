package co.brimevio.plus.notification.handlers

import co.brimevio.plus.notification.messages.downstream.NotificationMessage

/**
 * Same behaviour as the relay lambda: each message goes straight to the controller.
 */
class NotificationMessageForwardLambda(private val dependencies: NotificationHandlerDependencies) :
    ((NotificationMessage)->Unit) {
    override fun invoke(message: NotificationMessage) {
        dependencies.notificationCtrl.handleNotificationMessage(message)
    }
}
