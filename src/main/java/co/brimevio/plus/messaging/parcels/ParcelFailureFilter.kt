package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Parcel
import co.brimevio.plus.utils.log.BrimevioLogger

import io.reactivex.functions.Function

internal class ParcelFailureFilter<T, R>(
    private val sender: ParcelSender,
    private val parcel: Parcel
) : Function<Any, Boolean> {
    /**
     * Input must be a SendResult. Only Success and ParcelTooBig return true; GenericFailure also
     * logs a warning.
     */
    override fun apply(t: Any): Boolean {
        val result = t as UpstreamSender.SendResult
        if (result is UpstreamSender.SendResult.GenericFailure) {
            BrimevioLogger.warn(
                "Messaging",
                "Could not send parcel with the available courier",
                "Id" to parcel.id()
            )
        }
        return result is UpstreamSender.SendResult.Success || result is UpstreamSender.SendResult.ParcelTooBig
    }
}
