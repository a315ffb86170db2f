package co.brimevio.plus.messaging.parcels

import io.reactivex.functions.BiConsumer

internal object StampMerger : BiConsumer<MutableMap<String, Any>, Map<String, Any>> {
    override fun accept(parcelStamps: MutableMap<String, Any>, courierStamp: Map<String, Any>) {
        // On duplicate keys the courier's value replaces the existing stamp.
        parcelStamps += courierStamp
    }
}
