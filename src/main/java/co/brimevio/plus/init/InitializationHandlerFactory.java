package co.brimevio.plus.init;

import android.content.Context;

import co.brimevio.plus.internal.ConfigPreferences;
import co.brimevio.plus.internal.BrimevioConfig;

/**
 * Each get() builds a new BrimevioConfig from the context and ConfigPreferences its providers return.
 */
public final class InitializationHandlerFactory implements c.a.b_2<BrimevioConfig> {
    public final f.a.a_2<Context> contextProvider;
    public final f.a.a_2<ConfigPreferences> dependenciesProvider;

    public InitializationHandlerFactory(f.a.a_2<Context> contextProvider, f.a.a_2<ConfigPreferences> dependenciesProvider) {
        this.contextProvider = contextProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public BrimevioConfig get() {
        return new BrimevioConfig(contextProvider.get(), dependenciesProvider.get());
    }
}
