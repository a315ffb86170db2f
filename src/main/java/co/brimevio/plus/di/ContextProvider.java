package co.brimevio.plus.di;

import android.content.Context;

public final class ContextProvider implements dagger.internal.Factory<Context> {
    public final ContextModule module;

    public ContextProvider(ContextModule contextModule) {
        this.module = contextModule;
    }

    @Override
    public Context get() {
        Context context = this.module.context;
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
