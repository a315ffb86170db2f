package co.brimevio.plus.notification.icon

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ContextHolderProvider(private val context: Provider<Context>) : Factory<ContextHolder> {
    override fun get() = ContextHolder(context.get())
}

class WakeLockHolderProvider(private val context: Provider<Context>) : Factory<WakeLockHolder> {
    override fun get() = WakeLockHolder(context.get())
}
