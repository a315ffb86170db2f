package co.brimevio.plus.notification.handlers

import co.brimevio.plus.notification.StatusReason

class ParseFailureReportLambda(private val dependencies: NotificationHandlerDependencies) :
    ((Map<String, Any?>) -> Unit) {
    override fun invoke(errorMessage: Map<String, Any?>) {
            // A missing or non-string message_id cannot be reported, so it is skipped.
            val messageId = errorMessage["message_id"] as? String ?: return
            dependencies.notificationStatusReporter.reportStatus(
                messageId,
                StatusReason.PARSE_FAILED)
    }
}
