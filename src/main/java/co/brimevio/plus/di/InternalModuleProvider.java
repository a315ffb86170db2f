package co.brimevio.plus.di;

import co.brimevio.plus.internal.ConfigPreferences;

public final class InternalModuleProvider implements c.a.b_2 {
    public final ContextModule module;

    public InternalModuleProvider(ContextModule contextModule) {
        this.module = contextModule;
    }

    @Override
    public Object get() {
        ConfigPreferences configPreferences = new ConfigPreferences();
        c.a.c_2.a(configPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return configPreferences;
    }
}
