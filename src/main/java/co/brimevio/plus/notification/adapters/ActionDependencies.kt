/*
 * Bundles a ConfigPreferences instance, held under the name moshi, with an Android Context.
 */
package co.brimevio.plus.notification.adapters

import android.content.Context
import co.brimevio.plus.internal.ConfigPreferences

class ActionDependencies(
    val moshi: ConfigPreferences,
    val context: Context
)
