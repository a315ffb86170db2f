package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Courier
import co.brimevio.plus.messaging.Parcel

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class ParcelSendFunction<T, R>(
    private val sender: ParcelSender,
    val parcel: Parcel
) : Function<Any, Any> {

    /**
     * Input must be a Courier. A parcel with no stamps yields Success without reaching the courier
     * or being marked as sending.
     */
    override fun apply(t: Any): Any {
        val courier = t as Courier
        val upstreamSender = sender.dependencies.upstreamSender

        return if (parcel.stamps().isEmpty()) {
            Single.just(UpstreamSender.SendResult.Success as UpstreamSender.SendResult)
                    .doOnSuccess(ParcelSendResultLogger<Any>(this, courier))

        } else {
            // Marked as sending with this courier before the send starts.
            upstreamSender.parcelTracker.markSending(parcel, courier.name())
            // 300000 ms is five minutes.
            courier
                .sendParcel(parcel)
                .timeout(300000L, TimeUnit.MILLISECONDS)
                .toSingleDefault<Any>(UpstreamSender.SendResult.Success)
                .onErrorResumeNext(ParcelErrorMapper)
                .doOnSuccess(ParcelSendResultLogger<Any>(this, courier))
        }
    }
}
