package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Courier
import co.brimevio.plus.utils.log.BrimevioLogger

import io.reactivex.functions.Consumer

internal class ParcelSendResultLogger<T>(private val sendFunction: ParcelSendFunction<*, *>,
                                         private val courier: Courier) : Consumer<Any> {
    /**
     * Input must be a SendResult or the cast throws. Generic failures log a warning with their
     * cause; every other result logs at debug with its reason.
     */
    override fun accept(t: Any) {
        val result = t as UpstreamSender.SendResult
        val parcel = sendFunction.parcel
        if (result is UpstreamSender.SendResult.GenericFailure) {
            BrimevioLogger.warn(
                "Messaging",
                "Parcel sending attempt failed with courier ${courier.name()}",
                result.cause,
                "Parcel Id" to parcel.id()
            )
        } else {
            BrimevioLogger.debug(
                "Messaging",
                "Parcel sending attempted",
                "Courier" to courier.name(),
                "Parcel Id" to parcel.id(),
                "Result" to result.reason
            )
        }
    }
}
