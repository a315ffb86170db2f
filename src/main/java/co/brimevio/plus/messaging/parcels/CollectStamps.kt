package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Courier
import co.brimevio.plus.messaging.Parcel
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * The stamps the [couriers] put on [parcel] for a sender of [priority]. Couriers that stamp come
 * with the messaging module; until then a parcel gets no stamps.
 */
internal fun collectStampsDeferred(collector: StampCollector, couriers: List<Courier>, parcel: Parcel,
                                   priority: Int): Callable<SingleSource<Map<String, Any>>> =
        Callable { Single.just(emptyMap<String, Any>()) }
