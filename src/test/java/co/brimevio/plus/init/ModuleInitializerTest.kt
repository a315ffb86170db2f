package co.brimevio.plus.init

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.internal.ComponentRegistry
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleInitializerTest {

    @Test
    fun startingTheAppBuildsTheCoreGraphAndInitializesItsModules() {
        // Android creates the providers of the app's manifest when the app starts (Robolectric doesn't)
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)!!
        val bundle = core.getComponentBundle()
        assertSame(app, bundle.context)
        assertSame(core.getStorage(), bundle.registrationManager.storage)

        // The modules' post-init runs on the SDK's cpu thread
        val deadline = System.currentTimeMillis() + 5000
        fun lines() = ShadowLog.getLogsForTag("Brimevio Initialization").map { it.msg }
        while ("Brimevio initialization complete" !in lines() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val lines = lines()
        assertTrue(lines.toString(), lines.indexOf("Module core initialized") in 0 until lines.indexOf("Brimevio initialization complete"))
        assertTrue(core.initTracker().isInitComplete)
    }
}
