package co.brimevio.plus.parcels

import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import dagger.internal.Factory
import javax.inject.Provider

class SendErrorsImpl(
        private val messageSenderProvider: Provider<MessageSender2>,
        private val messageStoreProvider: Provider<MessageStore>,
        private val moshiProvider: Provider<ConfigPreferences>
) : Factory<UpstreamSender> {
    override fun get() = UpstreamSender(messageSenderProvider.get(), messageStoreProvider.get(), moshiProvider.get())
}
