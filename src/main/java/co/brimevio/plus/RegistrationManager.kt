package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.TimeUtils
import co.brimevio.plus.utils.WifiUtils

/**
 * Registers the device with the SDK's server, from what the core component gives it.
 */
class RegistrationManager(
        val context: Context,
        val messageSender: MessageSender2,
        val wifiUtils: WifiUtils,
        val timeUtils: TimeUtils,
        val lifecycle: BrimevioLifecycle,
        val config: BrimevioConfig,
        val networkStats: NetworkStats,
        val jobs: JobDispatcher,
        val appInfoUtils: AppInfoUtils,
        val messageStore: MessageStore,
        val locationUtils: LocationUtils,
        val storage: BrimevioStorage
)
