package co.brimevio.plus.notification.handlers

import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.notification.NotificationCtrl
import co.brimevio.plus.notification.NotificationStatusReporter

/**
 * One shared bundle, so each handler lambda needs only a single constructor argument.
 */
class NotificationHandlerDependencies(
    val postOffice: MessageSender2,
    val notificationCtrl: NotificationCtrl,
    val notificationStatusReporter: NotificationStatusReporter)
