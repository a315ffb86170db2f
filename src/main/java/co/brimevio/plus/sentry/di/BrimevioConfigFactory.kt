/*
 * Dagger factory for BrimevioConfig, where get() pairs a Context taken from the injected provider
 * with new ConfigPreferences.
 */
package co.brimevio.plus.sentry.di

import android.content.Context
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.BrimevioConfig
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each get() call builds a fresh BrimevioConfig with new ConfigPreferences; nothing is cached here.
 */
class BrimevioConfigFactory(
        private val module: SentryModule,
        private val contextProvider : Provider<Context>
)
    : Factory<BrimevioConfig> {
    override fun get(): BrimevioConfig {
        // The context is requested from the provider on every get() call, so which Context
        // instance is used depends on that provider's binding.
        val context = contextProvider.get()
        val brimevioConfig = BrimevioConfig(context, ConfigPreferences())

        Preconditions.checkNotNull(brimevioConfig, "Cannot return null from a non-@Nullable @Provides method")
        return brimevioConfig
    }
}
