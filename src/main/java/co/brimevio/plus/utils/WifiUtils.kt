package co.brimevio.plus.utils

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Wifi helpers of the SDK, on the app's context.
 */
class WifiUtils(val context: Context)

object WifiUtilsFactory {
    fun create(contextProvider: Provider<Context>): Factory<WifiUtils> = Factory { WifiUtils(contextProvider.get()) }
}
