package co.brimevio.plus.internal.task;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.utils.Preferences;

/**
 * Provider that builds a new TaskDependencies on every get(); this class caches nothing.
 */
public final class TaskDependencyFactory implements c.a.b_2<TaskDependencies> {
    private final f.a.a_2<Context> contextProvider;
    private final f.a.a_2<BrimevioConfig> internalProvider;
    private final f.a.a_2<Preferences> preferencesProvider;

    public TaskDependencyFactory(f.a.a_2<Context> contextProvider, f.a.a_2<BrimevioConfig> internalProvider, f.a.a_2<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.internalProvider = internalProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Stores the three providers without reading them; they are read only when get() is called.
     */
    public static TaskDependencyFactory create(f.a.a_2<Context> contextProvider, f.a.a_2<BrimevioConfig> internalProvider, f.a.a_2<Preferences> preferencesProvider) {
        return new TaskDependencyFactory(contextProvider, internalProvider, preferencesProvider);
    }

    /**
     * Direct construction for callers that already hold the context, config and preferences.
     */
    public static TaskDependencies create(Context context, BrimevioConfig internal, Preferences preferences) {
        return new TaskDependencies(context, internal, preferences);
    }

    @Override
    public TaskDependencies get() {
        return create(contextProvider.get(), internalProvider.get(), preferencesProvider.get());
    }
}
