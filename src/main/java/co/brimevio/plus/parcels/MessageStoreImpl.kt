package co.brimevio.plus.parcels

import co.brimevio.plus.ApiClient
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.MessageStore
import dagger.internal.Factory
import javax.inject.Provider

class MessageStoreImpl(
        private val configProvider: Provider<BrimevioConfig>,
        private val apiClientProvider: Provider<ApiClient>
) : Factory<MessageStore> {
    override fun get() = MessageStore(configProvider.get(), apiClientProvider.get())
}
