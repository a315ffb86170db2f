package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Courier
import co.brimevio.plus.messaging.Parcel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * The stamps put on [parcel]: the device's and the app's, then each courier's, the sending
 * courier's (of [priority]) last, so that its values win.
 */
internal fun collectStampsDeferred(collector: StampCollector, couriers: List<Courier>, parcel: Parcel,
                                   priority: Int): Callable<SingleSource<Map<String, Any>>> = Callable {
    val stamps = mutableMapOf<String, Any>("device_id" to collector.deviceId.id,
            "package_name" to collector.appManifest.packageName)
    collector.userCredentials.token?.let { stamps["registration_id"] = it }
    Observable.fromIterable(couriers.sortedBy { it.priority() == priority }).map { it.stamps() }
            .collectInto(stamps, StampMerger).map<Map<String, Any>> { it }
}
