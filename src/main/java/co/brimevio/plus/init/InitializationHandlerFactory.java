/*
 * Dagger factory that holds a Context provider and a ConfigPreferences provider and calls neither
 * until get() runs.
 */
package co.brimevio.plus.init;

import android.content.Context;

import co.brimevio.plus.internal.ConfigPreferences;
import co.brimevio.plus.internal.BrimevioConfig;

/**
 * Each get() builds a new BrimevioConfig from the context and ConfigPreferences its providers return.
 */
public final class InitializationHandlerFactory implements dagger.internal.Factory<BrimevioConfig> {
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Supplies the ConfigPreferences passed as the second BrimevioConfig constructor argument.
     */
    public final javax.inject.Provider<ConfigPreferences> dependenciesProvider;

    public InitializationHandlerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ConfigPreferences> dependenciesProvider) {
        this.contextProvider = contextProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public BrimevioConfig get() {
        // Context is requested before ConfigPreferences; whether repeated calls share the same
        // objects depends only on what the providers return.
        return new BrimevioConfig(contextProvider.get(), dependenciesProvider.get());
    }
}
