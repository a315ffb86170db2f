package co.brimevio.plus.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import co.brimevio.plus.ApiClient
import co.brimevio.plus.messaging.MessageStore
import dagger.internal.Factory
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The device's location, from Android's location providers.
 */
class GeoUtils(private val context: Context, val messageStore: MessageStore, val apiClient: ApiClient) {

    /**
     * The newest last-known location; with none, the next fix, waited for up to [timeout]. Empty
     * without a location permission or when no fix comes in time.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(timeout: ReportInterval): Maybe<Location> {
        if (listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).none {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Maybe.empty()
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.getProviders(true)
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { return Maybe.just(it) }
        val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER } ?: return Maybe.empty()
        return Maybe.create<Location> { emitter ->
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) = emitter.onSuccess(location)
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            emitter.setCancellable { manager.removeUpdates(listener) }
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
        }.timeout(timeout.toMillis(), TimeUnit.MILLISECONDS, Maybe.empty())
    }
}

object GeoUtilsFactory {
    fun create(contextProvider: Provider<Context>, messageStoreProvider: Provider<MessageStore>,
               apiClientProvider: Provider<ApiClient>): Factory<GeoUtils> =
            Factory { GeoUtils(contextProvider.get(), messageStoreProvider.get(), apiClientProvider.get()) }
}
