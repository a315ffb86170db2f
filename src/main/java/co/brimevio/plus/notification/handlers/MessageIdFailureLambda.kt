package co.brimevio.plus.notification.handlers

import co.brimevio.plus.notification.StatusReason

class MessageIdFailureLambda(private val dependencies: NotificationHandlerDependencies) :
    ((Map<String, Any?>) -> Unit) {
    override fun invoke(errorMessage: Map<String, Any?>) {
        // A missing or non-string message_id makes the cast throw, so nothing gets reported.
        dependencies.notificationStatusReporter.reportStatus(
            errorMessage["message_id"] as String,
            StatusReason.PARSE_FAILED)
    }
}
