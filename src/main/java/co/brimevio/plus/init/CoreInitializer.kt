package co.brimevio.plus.init

import android.content.Context
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.di.ContextModule
import co.brimevio.plus.internal.ComponentRegistry

/**
 * The core module: it builds the core graph, which the other modules are built from.
 */
class CoreInitializer : BrimevioInitializer() {
    override fun preInit(context: Context) {
        ComponentRegistry.register(CoreComponent::class.java, BrimevioComponent(ContextModule(context)))
    }
}
