/*
 * Wraps an Android Context, exposing it through a read-only property named context.
 */
package co.brimevio.plus.notification.icon

import android.content.Context

class ContextHolder(val context: Context)
