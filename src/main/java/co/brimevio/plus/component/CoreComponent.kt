/*
 * Lists the core objects of the SDK under get-names and implements the smaller di.CoreComponent by
 * forwarding each of its methods to one of them. An implementation therefore supplies only the
 * get-methods, context() and injectUpstreamSender; every method of the di interface except
 * context() then returns what the matching get-method returns. initTracker is the one member with
 * its own body.
 */
package co.brimevio.plus.component

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import co.brimevio.plus.ApiClient
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.ComponentBundle
import co.brimevio.plus.ConfigManager
import co.brimevio.plus.LocationUtils
import co.brimevio.plus.NetworkStats
import co.brimevio.plus.PostOffice
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.downstream.DownstreamHub
import co.brimevio.plus.init.InitTracker
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.messaging.MessageInfoProvider
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.GeoUtils
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.TimeUtils
import co.brimevio.plus.utils.WifiInfo
import co.brimevio.plus.utils.WifiUtils

/**
 * The SDK's core graph (di.BrimevioComponent builds it); it is also the core component the
 * modules' components take, under their names for its parts.
 */
interface CoreComponent : co.brimevio.plus.di.CoreComponent {
    fun getPreferences(): SharedPreferences
    fun getConfig(): BrimevioConfig
    fun getWifi(): WifiUtils
    fun getJobs(): JobDispatcher
    fun geoUtils(): GeoUtils
    fun getMessageInfo(): MessageInfoProvider
    fun getTimeUtils(): TimeUtils
    fun getPostOffice(): PostOffice
    /**
     * The only method of the di interface that is implemented directly rather than forwarded to a
     * get-method.
     */
    override fun context(): Context
    fun getMessaging(): MessageStore
    fun getNetworkStats(): NetworkStats
    fun getApiClient(): ApiClient
    fun getDownstreamHub(): DownstreamHub
    fun getConfigManager(): ConfigManager
    fun getNetworkInfo(): WifiInfo
    fun getAppInfoUtils(): AppInfoUtils
    fun getLifecycle(): BrimevioLifecycle
    fun getConfigPreferences(): ConfigPreferences
    /**
     * A MessageSender2, unlike getPostOffice's PostOffice; messageSender() gives this one.
     */
    fun getPostOfficeLegacy(): MessageSender2
    fun getHttpUtils(): HttpUtils
    fun getComponentBundle(): ComponentBundle
    fun getInfo(): LocationUtils
    fun getFlowUtils(): RegistrationManager
    fun getStorage(): BrimevioStorage
    /**
     * May be null, so callers must handle its absence, as CellInfoTask does with a safe call.
     */
    fun getTelephonyManager(): TelephonyManager?
    fun injectUpstreamSender(task: UpstreamSenderTask)

    /**
     * Gives the InitTracker object itself, whatever the implementation provides.
     */
    fun initTracker(): InitTracker = InitTracker

    /**
     * Both names give the same object, the one the implementation returns from its get-method.
     */
    override fun httpUtils() = getHttpUtils()
    override fun messageSender() = getPostOfficeLegacy()
    override fun configPreferences() = getConfigPreferences()
    /**
     * The JobDispatcher stands in the TaskDependencies slot, so it has to be of that type.
     */
    override fun taskDependencies() = getJobs()
    override fun appInfoUtils() = getAppInfoUtils()
    /**
     * Gives BrimevioStorage, not the SharedPreferences of getPreferences().
     */
    override fun preferences() = getStorage()
    override fun brimevioLifecycle() = getLifecycle()
    override fun brimevioConfig() = getConfig()
}
