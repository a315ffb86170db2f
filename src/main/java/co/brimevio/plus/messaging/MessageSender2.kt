package co.brimevio.plus.messaging

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.messaging.parcels.StampCollector
import javax.inject.Provider

/**
 * Sends the SDK's upstream messages: it stamps them into parcels and hands them to a courier.
 */
class MessageSender2 internal constructor(
        val jobs: JobDispatcher,
        val messageInfo: MessageInfoProvider,
        internal val stampCollector: Provider<StampCollector>,
        val moshi: ConfigPreferences,
        val config: BrimevioConfig,
        val lifecycle: BrimevioLifecycle
)
