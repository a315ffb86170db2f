/*
 * Pairs a Context with a wake lock tag string that is the same for every instance.
 */
package co.brimevio.plus.notification.icon

import android.content.Context

class WakeLockHolder(val context: Context) {
    val wakeLockTag: String = "co.brimevio.plus:WAKE_LOCK"
}
