package co.brimevio.plus.di

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import co.brimevio.plus.ApiClient
import co.brimevio.plus.ApiClientImpl
import co.brimevio.plus.ComponentBundle
import co.brimevio.plus.ConfigManager
import co.brimevio.plus.ConfigManagerFactory
import co.brimevio.plus.DownstreamAdapter
import co.brimevio.plus.LocationUtils
import co.brimevio.plus.LocationUtilsFactory
import co.brimevio.plus.NetworkStats
import co.brimevio.plus.NetworkStatsFactory
import co.brimevio.plus.NetworkStatsWrapper
import co.brimevio.plus.PostOffice
import co.brimevio.plus.PostOfficeImpl
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.BrimevioLifecycleFactory
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.downstream.DownstreamHub
import co.brimevio.plus.init.InitializationHandlerFactory
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.internal.task.TaskDependencyFactory
import co.brimevio.plus.messaging.MessageInfoProvider
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.parcels.MessageInfoProviderImpl
import co.brimevio.plus.parcels.MessageSender2Impl
import co.brimevio.plus.parcels.MessageStoreImpl
import co.brimevio.plus.parcels.SendErrorsImpl
import co.brimevio.plus.messaging.parcels.StampCollector
import co.brimevio.plus.parcels.StampCollectorImpl
import co.brimevio.plus.parcels.UpstreamSender
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.GeoUtils
import co.brimevio.plus.utils.GeoUtilsFactory
import co.brimevio.plus.utils.HttpClientFactory
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.BrimevioStorageFactory
import co.brimevio.plus.utils.TimeUtils
import co.brimevio.plus.utils.TimeUtilsFactory
import co.brimevio.plus.utils.WifiInfo
import co.brimevio.plus.utils.WifiUtils
import co.brimevio.plus.utils.WifiUtilsFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Brimevio core component
 */
class BrimevioComponent(
        private val contextModule: ContextModule
) : CoreComponent {

    override fun getPreferences(): SharedPreferences {
        return preferencesProvider.get()
    }

    /**
     * All providers are assigned once, in wireProviders during init; reading one before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contextProvider: Provider<Context>
    private lateinit var preferencesProvider: Provider<SharedPreferences>
    private lateinit var coreProvider: Provider<ConfigPreferences>
    private lateinit var configProvider: Provider<BrimevioConfig>
    private lateinit var wifiProvider: Provider<WifiUtils>
    private lateinit var jobProvider: Provider<JobDispatcher>
    private lateinit var geoUtilsProvider: Provider<GeoUtils>
    private lateinit var messageProvider: Provider<MessageInfoProvider>
    private lateinit var timeUtilsProvider: Provider<TimeUtils>
    private lateinit var stampCollectorProvider: Provider<StampCollector>
    private lateinit var messageSenderProvider: Provider<MessageSender2>
    private lateinit var postOfficeProvider: Provider<PostOffice>
    private lateinit var upstreamSenderProvider: Provider<UpstreamSender>
    private lateinit var messageStoreProvider: Provider<MessageStore>
    private lateinit var networkStatsProvider: Provider<NetworkStats>
    private lateinit var apiClientProvider: Provider<ApiClient>
    private lateinit var adProvider: Provider<ConfigManager>
    private lateinit var lifecycleProvider: Provider<BrimevioLifecycle>
    private lateinit var storageProvider: Provider<BrimevioStorage>
    private lateinit var locationUtilsProvider: Provider<LocationUtils>
    private lateinit var httpClientProvider: Provider<HttpUtils>

    init {
        wireProviders(contextModule)
    }

    /**
     * Order matters: each provider is read as an argument right after earlier assignments, so a
     * provider must be wired after every provider it takes, or init throws. DoubleCheck makes each
     * one create its value on first get() and return that same instance afterwards.
     */
    private fun wireProviders(contextModule: ContextModule) {

        contextProvider = DoubleCheck.provider(ContextProvider(contextModule))
        preferencesProvider = DoubleCheck.provider(SharedPreferencesFactory(contextModule, contextProvider))
        coreProvider = DoubleCheck.provider(InternalModuleProvider(contextModule))
        configProvider = DoubleCheck.provider(InitializationHandlerFactory(contextProvider, coreProvider))
        storageProvider = DoubleCheck.provider(BrimevioStorageFactory.create(coreProvider, contextProvider))
        wifiProvider = DoubleCheck.provider(WifiUtilsFactory.create(contextProvider))
        jobProvider = DoubleCheck.provider(TaskDependencyFactory.create(contextProvider, configProvider, storageProvider))
        messageProvider = DoubleCheck.provider(MessageInfoProviderImpl(coreProvider, configProvider, contextProvider))
        httpClientProvider = DoubleCheck.provider(HttpClientFactory.create())
        adProvider = DoubleCheck.provider(ConfigManagerFactory(configProvider))
        apiClientProvider = DoubleCheck.provider(ApiClientImpl(contextProvider, adProvider, configProvider))
        lifecycleProvider = DoubleCheck.provider(BrimevioLifecycleFactory(contextProvider))
        messageStoreProvider = DoubleCheck.provider(MessageStoreImpl(configProvider, apiClientProvider))
        timeUtilsProvider = DoubleCheck.provider(TimeUtilsFactory.create(contextProvider, apiClientProvider, messageStoreProvider))
        locationUtilsProvider = DoubleCheck.provider(LocationUtilsFactory(storageProvider))
        // Unlike the rest, this one is not wrapped in DoubleCheck, so this component caches no
        // single instance of it.
        stampCollectorProvider = StampCollectorImpl(timeUtilsProvider, apiClientProvider, locationUtilsProvider, contextProvider, coreProvider, messageStoreProvider)
        messageSenderProvider = DoubleCheck.provider(MessageSender2Impl(jobProvider, messageProvider, stampCollectorProvider, coreProvider, configProvider, lifecycleProvider))
        postOfficeProvider = DoubleCheck.provider(PostOfficeImpl(messageSenderProvider, storageProvider))
        upstreamSenderProvider = DoubleCheck.provider(SendErrorsImpl(messageSenderProvider, messageStoreProvider, coreProvider))
        networkStatsProvider = DoubleCheck.provider(NetworkStatsFactory(messageStoreProvider, messageSenderProvider, apiClientProvider, storageProvider))
        geoUtilsProvider = DoubleCheck.provider(GeoUtilsFactory.create(contextProvider, messageStoreProvider, apiClientProvider))
    }

    override fun getConfig(): BrimevioConfig {
        return configProvider.get()
    }

    override fun getWifi(): WifiUtils {
        return wifiProvider.get()
    }

    override fun getJobs(): JobDispatcher {
        return jobProvider.get()
    }

    override fun geoUtils(): GeoUtils {
        return geoUtilsProvider.get()
    }

    override fun getMessageInfo(): MessageInfoProvider {
        return messageProvider.get()
    }

    override fun getTimeUtils(): TimeUtils {
        return timeUtilsProvider.get()
    }

    override fun getPostOffice(): PostOffice {
        return postOfficeProvider.get()
    }

    override fun context(): Context {
        return contextProvider.get()
    }

    override fun getMessaging(): MessageStore {
        return messageStoreProvider.get()
    }

    override fun getNetworkStats(): NetworkStats {
        return networkStatsProvider.get()
    }

    override fun getApiClient(): ApiClient {
        return apiClientProvider.get()
    }

    /**
     * Builds a new hub on every call, including a fresh RegistrationManager from getFlowUtils; the
     * parts taken from providers are the cached instances.
     */
    override fun getDownstreamHub(): DownstreamHub {
        return DownstreamHub(messageSenderProvider.get(),
                DownstreamAdapter(messageSenderProvider.get()),
                getFlowUtils(),
                NetworkStatsWrapper(networkStatsProvider.get()),
                configProvider.get(),
                getAppInfoUtils())
    }

    override fun getConfigManager(): ConfigManager {
        return adProvider.get()
    }

    /**
     * A new WifiInfo on every call; the TelephonyManager handed in may be null.
     */
    override fun getNetworkInfo(): WifiInfo {
        return WifiInfo(contextProvider.get(), getTelephonyManager())
    }

    /**
     * Not provider-backed, so each call returns a new instance.
     */
    override fun getAppInfoUtils(): AppInfoUtils {
        return AppInfoUtils(context())
    }

    override fun getLifecycle(): BrimevioLifecycle {
        return lifecycleProvider.get()
    }

    override fun getConfigPreferences(): ConfigPreferences {
        return coreProvider.get()
    }

    override fun getPostOfficeLegacy(): MessageSender2 {
        return messageSenderProvider.get()
    }

    override fun getHttpUtils(): HttpUtils {
        return httpClientProvider.get()
    }

    /**
     * A new bundle per call. Provider-backed entries are the shared cached instances, while
     * RegistrationManager and AppInfoUtils are built anew each time.
     */
    override fun getComponentBundle(): ComponentBundle {
        return ComponentBundle(
                adProvider.get(),
                messageStoreProvider.get(),
                apiClientProvider.get(),
                getFlowUtils(),
                messageSenderProvider.get(),
                jobProvider.get(),
                configProvider.get(),
                messageProvider.get(),
                contextProvider.get(),
                lifecycleProvider.get(),
                coreProvider.get(),
                networkStatsProvider.get(),
                getAppInfoUtils(),
                timeUtilsProvider.get(),
                postOfficeProvider.get(),
                geoUtilsProvider.get()
        )
    }

    override fun getInfo(): LocationUtils {
        return locationUtilsProvider.get()
    }

    /**
     * Built anew on every call and never cached, though its dependencies are the shared provider
     * instances.
     */
    override fun getFlowUtils(): RegistrationManager {
        return RegistrationManager(contextProvider.get(),
                messageSenderProvider.get(),
                wifiProvider.get(),
                timeUtilsProvider.get(),
                lifecycleProvider.get(),
                configProvider.get(),
                networkStatsProvider.get(),
                jobProvider.get(),
                getAppInfoUtils(),
                messageStoreProvider.get(),
                locationUtilsProvider.get(),
                storageProvider.get())
    }

    override fun getStorage(): BrimevioStorage {
        return storageProvider.get()
    }

    /**
     * Asks the application context; as? yields null instead of throwing when the service is absent
     * or of another type.
     */
    override fun getTelephonyManager(): TelephonyManager? {
        return contextProvider.get().applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * Fills the task's fields directly; both come from DoubleCheck providers, so every task gets
     * the same instances.
     */
    override fun injectUpstreamSender(task: UpstreamSenderTask) {
        task.postOffice = messageSenderProvider.get()
        task.upstreamSender = upstreamSenderProvider.get()
    }
}
