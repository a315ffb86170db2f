package co.brimevio.plus.utils

import android.content.Context
import co.brimevio.plus.ApiClient
import co.brimevio.plus.messaging.MessageStore
import dagger.internal.Factory
import javax.inject.Provider

object TimeUtilsFactory {
    fun create(contextProvider: Provider<Context>, apiClientProvider: Provider<ApiClient>,
               messageStoreProvider: Provider<MessageStore>): Factory<TimeUtils> = Factory { TimeUtils() }
}
