package co.brimevio.plus

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The lifecycle of the host application that the SDK runs in.
 */
class BrimevioLifecycle(val context: Context)

class BrimevioLifecycleFactory(private val contextProvider: Provider<Context>) : Factory<BrimevioLifecycle> {
    override fun get() = BrimevioLifecycle(contextProvider.get())
}
