package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The client of the SDK's server API, built from the app's context, its config manager and config.
 */
class ApiClient(val context: Context, val configManager: ConfigManager, val config: BrimevioConfig)

class ApiClientImpl(
        private val contextProvider: Provider<Context>,
        private val configManagerProvider: Provider<ConfigManager>,
        private val configProvider: Provider<BrimevioConfig>
) : Factory<ApiClient> {
    override fun get() = ApiClient(contextProvider.get(), configManagerProvider.get(), configProvider.get())
}
