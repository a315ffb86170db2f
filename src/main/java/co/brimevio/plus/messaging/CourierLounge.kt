package co.brimevio.plus.messaging

/**
 * The couriers the SDK has.
 */
class CourierLounge(private val couriers: List<Courier> = emptyList()) {
    /** The couriers that stamp parcels, null when there is none. */
    fun findCollector(): List<Courier>? = couriers.takeIf { it.isNotEmpty() }

    fun findSender(): Courier? = couriers.maxByOrNull { it.priority() }
}
