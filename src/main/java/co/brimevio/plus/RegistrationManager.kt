package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.downstream.TopicSubscriptions
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messaging.CourierLounge
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.parcels.ObjectPayloadMessage
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.IdGenerator
import co.brimevio.plus.utils.TimeUtils
import co.brimevio.plus.utils.WifiUtils
import io.reactivex.Completable

/**
 * Registers the device with the SDK's server, from what the core component gives it: it asks the
 * server ([performRegistration]); the server's response (see downstream.RegistrationResponseHandler)
 * leaves the registration id in [tokenStore] and the device [registered].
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
) {
    val courierProvider = CourierLounge
    val tokenStore = UserCredentials(storage)
    val subscriptionSync = TopicSubscriptions(storage, messageSender)
    private val preferences = context.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE)

    var registered: Boolean
        get() = preferences.getBoolean("registered", false)
        set(value) = preferences.edit().putBoolean("registered", value).apply()

    /** Sends the registration upstream, for [reason], with the app's version. */
    fun performRegistration(reason: String): Completable = Completable.fromAction {
        messageSender.sendMessage(ObjectPayloadMessage(MessageTypes.REGISTRATION, IdGenerator.generateId(16), TimeUtils.now(),
                mapOf("reason" to reason, "app_version" to appInfoUtils.getVersionCode())))
    }
}
