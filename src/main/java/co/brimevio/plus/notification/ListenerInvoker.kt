/*
 * Runs a notification listener's onMessage as a no-argument callback, doing nothing when the
 * listener is null.
 */
package co.brimevio.plus.notification

import android.util.Log

internal class ListenerInvoker(val listener: NotificationListener?,
                                      val message: ReceivedMessage): () -> Unit {
    override fun invoke() {
        try {
            listener?.onMessage(message)
        } catch (e: Exception) {
            Log.e("Brimevio", "Unhandled exception occurred in BrimevioNotificationListener", e)
        }
    }
}
