package co.brimevio.plus.fcm.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LocationClientProvider(private val module: LocationModule,
                             private val contextProvider: Provider<Context>) :
    Factory<FusedLocationProviderClient> {

    /**
     * Asks for a fused location client on every call, using the current context. A null result
     * throws instead of being returned.
     */
    override fun get(): FusedLocationProviderClient {
        val context = contextProvider.get()
        return Preconditions.checkNotNull(
                LocationServices.getFusedLocationProviderClient(context),
                "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
