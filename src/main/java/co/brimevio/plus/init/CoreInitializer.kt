package co.brimevio.plus.init

import android.content.Context
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.di.ContextModule
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.utils.rx.subscribeWithTags

/**
 * The core module: it builds the core graph, which the other modules are built from, and has the
 * server's core messages handled. Once started, it registers the device unless it is registered.
 */
class CoreInitializer : BrimevioInitializer() {
    override fun preInit(context: Context) {
        val core = BrimevioComponent(ContextModule(context))
        ComponentRegistry.register(CoreComponent::class.java, core)
        core.getDownstreamHub().registerHandlers(core.getPostOffice())
    }

    override fun postInit(context: Context) {
        val registration = ComponentRegistry.getComponent(CoreComponent::class.java)!!.getFlowUtils()
        if (!registration.registered) registration.performRegistration("init").subscribeWithTags("Registration")
    }
}
