/*
 * NetworkStats holds the message store, message sender, API client and storage it is built from.
 * NetworkStatsFactory resolves each of them from its provider, and NetworkStatsWrapper carries one
 * instance.
 */
package co.brimevio.plus

import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.utils.BrimevioStorage
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Statistics of the SDK's traffic with its server.
 */
class NetworkStats(
        val messageStore: MessageStore,
        val messageSender: MessageSender2,
        val apiClient: ApiClient,
        val storage: BrimevioStorage
)

class NetworkStatsFactory(
        private val messageStoreProvider: Provider<MessageStore>,
        private val messageSenderProvider: Provider<MessageSender2>,
        private val apiClientProvider: Provider<ApiClient>,
        private val storageProvider: Provider<BrimevioStorage>
) : Factory<NetworkStats> {
    /**
     * Each call resolves all four providers in constructor order and returns a new instance.
     */
    override fun get() = NetworkStats(messageStoreProvider.get(), messageSenderProvider.get(),
            apiClientProvider.get(), storageProvider.get())
}

/** The [NetworkStats] handed to the downstream hub. */
class NetworkStatsWrapper(val networkStats: NetworkStats)
