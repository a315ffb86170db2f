/*
 * Dagger factory that assembles TaskDependencies from a Context, a BrimevioConfig and a
 * BrimevioStorage; get() resolves the providers and hands their values to the static value-based
 * create.
 */
package co.brimevio.plus.internal.task;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.utils.BrimevioStorage;

public final class TaskDependencyFactory implements dagger.internal.Factory<TaskDependencies> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<BrimevioConfig> internalProvider;
    private final javax.inject.Provider<BrimevioStorage> preferencesProvider;

    public TaskDependencyFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BrimevioConfig> internalProvider, javax.inject.Provider<BrimevioStorage> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.internalProvider = internalProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static alternative to the constructor, taking the same three providers and resolving none of
     * them yet.
     */
    public static TaskDependencyFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BrimevioConfig> internalProvider, javax.inject.Provider<BrimevioStorage> preferencesProvider) {
        return new TaskDependencyFactory(contextProvider, internalProvider, preferencesProvider);
    }

    /**
     * Builds a TaskDependencies straight from values, so callers already holding the objects can
     * skip providers; get() routes through it too.
     */
    public static TaskDependencies create(Context context, BrimevioConfig internal, BrimevioStorage preferences) {
        return new TaskDependencies(context, internal, preferences);
    }

    @Override
    public TaskDependencies get() {
        // Providers are asked in argument order, context, config, then storage, and each call
        // yields a new TaskDependencies.
        return create(contextProvider.get(), internalProvider.get(), preferencesProvider.get());
    }
}
