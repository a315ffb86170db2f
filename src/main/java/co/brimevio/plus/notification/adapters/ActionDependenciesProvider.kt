/*
 * Builds a new ActionDependencies on every get, from the config-preferences provider and the
 * context provider, in that order.
 */
package co.brimevio.plus.notification.adapters

import android.content.Context
import co.brimevio.plus.internal.ConfigPreferences
import dagger.internal.Factory
import javax.inject.Provider

class ActionDependenciesProvider(private val moshi: Provider<ConfigPreferences>,
                                 private val context: Provider<Context>) : Factory<ActionDependencies> {
    override fun get() = ActionDependencies(moshi.get(), context.get())
}
