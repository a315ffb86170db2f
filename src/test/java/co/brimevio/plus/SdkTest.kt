package co.brimevio.plus

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messages.MessageTypes
import com.squareup.moshi.Moshi
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import push.PushService
import java.util.concurrent.Executor

/**
 * Starts the app's SDK as Android does (its manifest's providers), with WorkManager running its work
 * at once and the push service stand-in as its courier, and reads what reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class SdkTest {
    lateinit var app: Application
    lateinit var workManager: WorkManagerImpl
    lateinit var push: PushService
    lateinit var core: CoreComponent

    @Before
    fun startSdk() {
        app = RuntimeEnvironment.getApplication()
        // The device is online: its network is connected and validated (what WorkManager waits for)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // WorkManager keeps its constraint trackers in a static, bound to the application of the test that made them
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val inline = Executor { it.run() }
        workManager = WorkManagerImpl(app, Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build(),
                WorkManagerTaskExecutor(inline), true)
        WorkManagerImpl.setDelegate(workManager)
        push = PushService().start()
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        core = ComponentRegistry.getComponent(CoreComponent::class.java)!!
        waitFor { "Brimevio initialization complete" in ShadowLog.getLogsForTag("Brimevio Initialization").map { it.msg } }
        // Started, the SDK has asked its server to register the device
        waitFor { upstream(MessageTypes.REGISTRATION).isNotEmpty() }
    }

    /** Runs the main looper (where WorkManager starts its work) until [done], for up to 5 s. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done() || System.currentTimeMillis() > deadline) break
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The parcels the server got, each as its JSON object. */
    fun parcels(): List<Map<String, Any?>> = push.parcels.map {
        @Suppress("UNCHECKED_CAST")
        Moshi.Builder().build().adapter(Map::class.java).fromJson(it) as Map<String, Any?>
    }

    /** The messages of [type] the server got, each with its type, id, time and data. */
    @Suppress("UNCHECKED_CAST")
    fun upstream(type: Int): List<Map<String, Any?>> = parcels().flatMap { it["messages"] as List<Map<String, Any?>> }
            .filter { (it["type"] as Double).toInt() == type }
}
