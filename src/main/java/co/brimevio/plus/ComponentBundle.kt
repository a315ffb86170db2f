package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.messaging.MessageInfoProvider
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.GeoUtils
import co.brimevio.plus.utils.TimeUtils

/**
 * The core component's parts in one value, for the modules that take them together.
 */
class ComponentBundle(
        val configManager: ConfigManager,
        val messageStore: MessageStore,
        val apiClient: ApiClient,
        val registrationManager: RegistrationManager,
        val messageSender: MessageSender2,
        val jobs: JobDispatcher,
        val config: BrimevioConfig,
        val messageInfo: MessageInfoProvider,
        val context: Context,
        val lifecycle: BrimevioLifecycle,
        val configPreferences: ConfigPreferences,
        val networkStats: NetworkStats,
        val appInfoUtils: AppInfoUtils,
        val timeUtils: TimeUtils,
        val postOffice: PostOffice,
        val geoUtils: GeoUtils
)
