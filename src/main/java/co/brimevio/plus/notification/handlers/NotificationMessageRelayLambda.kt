package co.brimevio.plus.notification.handlers

import co.brimevio.plus.notification.messages.downstream.NotificationMessage

/**
 * Hands every notification message to the controller unchanged; no filtering or validation happens
 * here.
 */
class NotificationMessageRelayLambda(private val dependencies: NotificationHandlerDependencies) :
    ((NotificationMessage) -> Unit) {
    override fun invoke(message: NotificationMessage) {
        dependencies.notificationCtrl.handleNotificationMessage(message)
    }
}
