package co.brimevio.plus.parcels

import android.content.Context
import co.brimevio.plus.ApiClient
import co.brimevio.plus.AppManifest
import co.brimevio.plus.LocationUtils
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.CourierLounge
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.parcels.StampCollector
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.DeviceId
import co.brimevio.plus.utils.TimeUtils
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new StampCollector on each get().
 */
internal class StampCollectorImpl(
        private val timeUtilsProvider: Provider<TimeUtils>,
        private val apiClientProvider: Provider<ApiClient>,
        private val locationUtilsProvider: Provider<LocationUtils>,
        private val contextProvider: Provider<Context>,
        private val moshiProvider: Provider<ConfigPreferences>,
        private val messageStoreProvider: Provider<MessageStore>
) : Factory<StampCollector> {
    override fun get() = StampCollector(DeviceId(contextProvider.get()), AppManifest(contextProvider.get()),
            UserCredentials(BrimevioStorage(moshiProvider.get(), contextProvider.get())), contextProvider.get(),
            moshiProvider.get(), CourierLounge)
}
