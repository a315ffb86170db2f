package co.brimevio.plus.di;

import co.brimevio.plus.internal.ConfigPreferences;

public final class InternalModuleProvider implements dagger.internal.Factory<ConfigPreferences> {
    public final ContextModule module;

    public InternalModuleProvider(ContextModule contextModule) {
        this.module = contextModule;
    }

    @Override
    public ConfigPreferences get() {
        ConfigPreferences configPreferences = new ConfigPreferences();
        dagger.internal.Preconditions.checkNotNull(configPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return configPreferences;
    }
}
