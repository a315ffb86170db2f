/*
 * Emits the device's advertising ID once per subscription, or an empty string when Play Services
 * is unavailable or the ID is null.
 */
package co.brimevio.plus.fcm.location

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class AdvertisingIdFetcher(private val context: Context): SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        if (isAvailable(context)) {
            // Get AdvertisingId info
            val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            emitter.onSuccess(advertisingId)

        } else emitter.onSuccess("")
    }
}
