package co.brimevio.plus.parcels

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.MessageInfoProvider
import dagger.internal.Factory
import javax.inject.Provider

class MessageInfoProviderImpl(
        private val moshiProvider: Provider<ConfigPreferences>,
        private val configProvider: Provider<BrimevioConfig>,
        private val contextProvider: Provider<Context>
) : Factory<MessageInfoProvider> {
    override fun get() = MessageInfoProvider(moshiProvider.get(), configProvider.get(), contextProvider.get())
}
