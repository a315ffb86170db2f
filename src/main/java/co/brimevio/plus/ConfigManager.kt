/*
 * Wraps the SDK's config. The factory builds a new ConfigManager from the provided config on each
 * get() call.
 */
package co.brimevio.plus

import co.brimevio.plus.internal.BrimevioConfig
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Manages the SDK's config values ([BrimevioConfig]).
 */
class ConfigManager(val config: BrimevioConfig)

class ConfigManagerFactory(private val configProvider: Provider<BrimevioConfig>) : Factory<ConfigManager> {
    override fun get() = ConfigManager(configProvider.get())
}
