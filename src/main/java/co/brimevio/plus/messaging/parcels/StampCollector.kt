package co.brimevio.plus.messaging.parcels

import android.content.Context
import co.brimevio.plus.AppManifest
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.CourierLounge
import co.brimevio.plus.messaging.Parcel
import co.brimevio.plus.utils.DeviceId
import co.brimevio.plus.utils.log.brimevioLogger
import io.reactivex.Single

internal class StampCollector(
        val deviceId: DeviceId,
        val appManifest: AppManifest,
        val userCredentials: UserCredentials,
        val context: Context,
        val moshi: ConfigPreferences,
        private val courierLounge: CourierLounge) {
    /**
     * Requires both a collector and a send courier; if either is missing, an empty stamp map is
     * returned instead of an error.
     */
    fun collectStamps(parcel: Parcel): Single<Map<String, Any>> {
        val couriers = courierLounge.findCollector()
        if (couriers == null) {
            brimevioLogger.warn("Messaging", "Can not collect parcel while no couriers available")
            return Single.just(emptyMap())
        }

        val sendCourier = courierLounge.findSender()
        if (sendCourier == null) {
            brimevioLogger.warn("Messaging", "Can not send parcel with no send courier")
            return Single.just(emptyMap())
        }
        // Priority is read now, before anything is subscribed.
        val priority = sendCourier.priority()

        // Collection itself waits until the returned Single is subscribed.
        return Single.defer(collectStampsDeferred(this, couriers, parcel, priority))
    }
}
