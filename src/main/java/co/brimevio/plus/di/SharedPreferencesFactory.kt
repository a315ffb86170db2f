package co.brimevio.plus.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedPreferencesFactory(
        private val contextModule: ContextModule,
        private val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {

    /**
     * Opens the private "brimevio_store" file; a null result fails fast with NullPointerException
     * rather than reaching callers.
     */
    override fun `get`(): SharedPreferences {
        val context = contextProvider.get()
        val preferences = context.getSharedPreferences("brimevio_store",
                Context.MODE_PRIVATE)
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method")
        return preferences
    }
}
