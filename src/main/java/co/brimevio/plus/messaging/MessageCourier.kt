package co.brimevio.plus.messaging

/**
 * Something that hands couriers the items they carry.
 */
interface MessageCourier {
    fun courierItems(): Any
}
