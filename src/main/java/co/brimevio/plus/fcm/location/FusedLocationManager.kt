/*
 * Wraps the fused location client in Rx sources and acts as its own location callback.
 * observeLocation and observeAvailability return empty or false when Play Services is unavailable.
 * Otherwise they build Maybe and Single sources that read the client's last location or
 * availability. requestLocation asks for one fresh update, which arrives in onLocationResult and
 * is pushed to locationRelay.
 */
package co.brimevio.plus.fcm.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.utils.ReportInterval
import co.brimevio.plus.utils.log.BrimevioLogger
import co.brimevio.plus.utils.rx.PublishRelay
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Maybe
import io.reactivex.Single

internal class FusedLocationManager(private val context: Context,
                           val fusedLocationProviderClient: FusedLocationProviderClient) : LocationCallback() {

    @JvmField
    var locationRelay = PublishRelay.create<Location>()

    @SuppressLint("MissingPermission")
    fun observeLocation(): Maybe<Location> {
        // The Play Services check runs when this method is called, not when the Maybe is
        // subscribed.
        return if (!isAvailable(context)) {
            Maybe.empty()
        } else {
            Maybe.create(LocationMaybeSource(this))
        }
    }

    @SuppressLint("MissingPermission")
    fun observeAvailability(): Single<Boolean> {
        return if (!isAvailable(context)) {
            Single.just(false)
        } else {
            Single.create(LocationAvailabilitySource(this))
        }
    }

    /**
     * Only the newest location of the batch is forwarded; a result without a last location is
     * ignored.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        SafeRunner.execute {
            locationResult.lastLocation?.let { location ->
                BrimevioLogger.debug("FCM", "New location received ${System.currentTimeMillis()}",
                        "Lat" to location.latitude,
                        "Long" to location.longitude)
                locationRelay.accept(location)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(timeout: ReportInterval) {
        // Without Play Services nothing is requested, so no update will reach locationRelay.
        if (!isAvailable(context)) {
            return
        }

        // Asks for at most one update (setNumUpdates(1)) at balanced power, with a 10 s interval
        // and a 2 s fastest interval. The request expires after the given timeout, so an
        // unanswered request stops on its own.
        LocationRequest.create().apply {
            this.setInterval(10 * 1000L)
            this.setFastestInterval(2 * 1000L)
            this.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            this.setNumUpdates(1)
            this.setExpirationDuration(timeout.toMillis())
        }.also {
            // This object is passed as the callback and the main looper is given, so
            // onLocationResult runs on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(it, this, Looper.getMainLooper())
        }
    }

}
