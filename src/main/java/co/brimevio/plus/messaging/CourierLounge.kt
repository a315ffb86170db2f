package co.brimevio.plus.messaging

/**
 * The couriers the SDK has: each registers here, one per name.
 */
object CourierLounge {
    private val couriers = linkedMapOf<String, Courier>()

    @JvmStatic
    @Synchronized
    fun register(courier: Courier) {
        couriers[courier.name()] = courier
    }

    /** The couriers that stamp parcels, null when there is none. */
    @Synchronized
    fun findCollector(): List<Courier>? = couriers.values.toList().takeIf { it.isNotEmpty() }

    @Synchronized
    fun findSender(): Courier? = couriers.values.maxByOrNull { it.priority() }

    /** The courier the server's messages come through: the one that sends. */
    fun receiverCourier(): Courier? = findSender()
}
