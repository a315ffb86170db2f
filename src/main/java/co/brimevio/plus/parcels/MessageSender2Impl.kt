package co.brimevio.plus.parcels

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.messaging.MessageInfoProvider
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.parcels.StampCollector
import dagger.internal.Factory
import javax.inject.Provider

internal class MessageSender2Impl(
        private val jobsProvider: Provider<JobDispatcher>,
        private val messageInfoProvider: Provider<MessageInfoProvider>,
        private val stampCollectorProvider: Provider<StampCollector>,
        private val moshiProvider: Provider<ConfigPreferences>,
        private val configProvider: Provider<BrimevioConfig>,
        private val lifecycleProvider: Provider<BrimevioLifecycle>
) : Factory<MessageSender2> {
    override fun get() = MessageSender2(jobsProvider.get(), messageInfoProvider.get(), stampCollectorProvider,
            moshiProvider.get(), configProvider.get(), lifecycleProvider.get())
}
