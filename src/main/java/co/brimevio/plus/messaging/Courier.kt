package co.brimevio.plus.messaging

/**
 * A way for parcels to reach the SDK's server.
 */
interface Courier {
    /** The courier of the highest priority sends. */
    fun priority(): Int
}
