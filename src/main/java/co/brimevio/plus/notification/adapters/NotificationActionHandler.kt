/*
 * Holds a notification message, a Context and a ConfigPreferences instance. It resolves the
 * notification component, NotificationComponent2 under a local alias, from DebugHookRegistry only
 * when that component is first needed.
 */
package co.brimevio.plus.notification.adapters

import android.content.Context
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.DebugHookRegistry
import co.brimevio.plus.notification.actions.ActionException
import co.brimevio.plus.notification.di.NotificationComponent2 as NotificationComponent
import co.brimevio.plus.notification.messages.downstream.NotificationMessage

class NotificationActionHandler(private val notification: NotificationMessage,
                                     private val context: Context,
                                     private val moshi: ConfigPreferences) {

    /**
     * The lookup runs on first access. A null from the registry becomes an ActionException, and
     * because Kotlin's lazy does not cache a thrown exception, the lookup is tried again on the
     * next access.
     */
    private val notifComponent: NotificationComponent by lazy {
        DebugHookRegistry.getComponent(NotificationComponent::class.java) ?:
            throw ActionException("Unable to obtain Notification Component in action", null)
    }
}
