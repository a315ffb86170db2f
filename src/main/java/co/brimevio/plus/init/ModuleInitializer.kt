package co.brimevio.plus.init

import android.content.Context
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.rx.Function0Action
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Starts the SDK's [modules] in dependency order: the pre-init of each at once, then the post-init
 * of each in turn on the cpu thread, logging each module and then the completion.
 */
class ModuleInitializer(private val context: Context, private val modules: List<ModuleDescriptor> = MODULES) {

    val coreComponent: CoreComponent
        get() = ComponentRegistry.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("core")

    fun start() {
        val initializers = inDependencyOrder().map {
            it.name to Class.forName(it.initializerClass).newInstance() as BrimevioInitializer
        }
        initializers.forEach { (_, initializer) -> initializer.preInit(context) }
        // A module that fails its post-init is logged by PostInitErrorHandler and the others go on
        Observable.fromIterable(initializers).concatMapCompletable { (name, initializer) ->
            Completable.fromRunnable(FunctionRunnable { initializer.postInit(context) })
                    .subscribeOn(NamedScheduler(name, cpuThread()))
                    .doOnComplete(ModuleInitializedAction(name))
                    .onErrorResumeNext(Function { error ->
                        PostInitErrorHandler<Throwable>(name).accept(error)
                        Completable.complete()
                    })
        }.subscribe(Function0Action(InitCompleteAction(this)))
    }

    /** Each module comes after the modules it depends on. */
    private fun inDependencyOrder(): List<ModuleDescriptor> {
        val ordered = mutableListOf<ModuleDescriptor>()
        fun add(module: ModuleDescriptor) {
            if (module in ordered) return
            module.dependencies.mapNotNull { name -> modules.find { it.name == name } }.forEach(::add)
            ordered += module
        }
        modules.forEach(::add)
        return ordered
    }

    companion object {
        /** The SDK's modules. */
        val MODULES = listOf(ModuleDescriptor("core", CoreInitializer::class.java.name),
                ModuleDescriptor("datalytics", "co.brimevio.plus.datalytics.DatalyticsInitializer", listOf("core")),
                ModuleDescriptor("sentry", "co.brimevio.plus.sentry.SentryInitializer", listOf("core")),
                ModuleDescriptor("analytics", "co.brimevio.plus.analytics.AnalyticsInitializer", listOf("core")),
                ModuleDescriptor("notification", "co.brimevio.plus.notification.NotificationInitializer", listOf("core")))
    }
}
