package co.brimevio.plus.di;

import android.content.Context;

public final class ContextProvider implements c.a.b_2 {
    public final ContextModule module;

    public ContextProvider(ContextModule contextModule) {
        this.module = contextModule;
    }

    @Override
    public Object get() {
        Context context = this.module.context;
        c.a.c_2.a(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
