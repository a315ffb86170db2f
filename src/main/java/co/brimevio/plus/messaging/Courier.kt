package co.brimevio.plus.messaging

import io.reactivex.Completable

/**
 * A way for parcels to reach the SDK's server, and for its messages to reach the device (the
 * push service the device is registered with).
 */
interface Courier {
    fun name(): String

    /** The courier of the highest priority sends. */
    fun priority(): Int

    /** Completes once the server has the parcel. */
    fun sendParcel(parcel: Parcel): Completable

    /** What the server reaches the device by through this courier, stamped on every parcel. */
    fun stamps(): Map<String, Any>

    /** The server has registered the device that this courier receives for. */
    fun onRegistered()
}
