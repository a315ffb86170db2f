package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.CourierLounge
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.Parcel
import co.brimevio.plus.messaging.StampingModule
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends the stored upstream messages as parcels: the outbox's messages in one parcel, stamped by
 * the couriers and handed to the sending courier; delivered messages leave the outbox.
 */
class UpstreamSender(val messageSender: MessageSender2, val messageStore: MessageStore, val moshi: ConfigPreferences) {
    internal val parcelTracker = ParcelTracker()

    /** True when nothing is left to send, false when the outbox has to be sent again later. */
    fun send(): Single<Boolean> {
        val stored = messageSender.queue.pending()
        if (stored.isEmpty()) {
            val sending = parcelTracker.isSending()
            UpstreamSenderRunLogger.accept(sending)
            return Single.just(!sending)
        }
        val dependencies = SenderDependencies(this, messageSender.stampCollector.get())
        return Single.just(stored).map(StoredMessagesConverter).map(ParcelBuilder)
                .flatMap(ParcelStampingMapper(StampingModule(dependencies)))
                .flatMap { ParcelSender(dependencies).send(it) }
                .doOnSuccess { sent -> if (sent) messageSender.queue.remove(stored.map(StoredMessageMapper)) }
    }

    /** How an attempt to send a parcel ended. */
    sealed class SendResult(val reason: String) {
        object Success : SendResult("Success")
        object ParcelTooBig : SendResult("Parcel too big")
        object Timeout : SendResult("Timeout")
        class GenericFailure(val cause: Throwable) : SendResult("Failure")
    }
}

/** The failures a send can end in, as [UpstreamSender.SendResult]s. */
internal object SendErrors {
    object Failure {
        val Timeout = UpstreamSender.SendResult.Timeout
        val ParcelTooBig = UpstreamSender.SendResult.ParcelTooBig
        @Suppress("FunctionName")
        fun GenericFailure(cause: Throwable) = UpstreamSender.SendResult.GenericFailure(cause)
    }
}

/** The parcels being sent, by id, with the courier sending each. */
internal class ParcelTracker {
    private val sending = ConcurrentHashMap<String, String>()

    fun markSending(parcel: Parcel, courierName: String) {
        sending[parcel.id] = courierName
    }

    fun markDone(parcel: Parcel) {
        sending.remove(parcel.id)
    }

    fun isSending() = sending.isNotEmpty()
}

/** What the stages of sending share. */
internal class SenderDependencies(val upstreamSender: UpstreamSender, val stampCollector: StampCollector)

/** Sends a stamped parcel with the sending courier; true when it needn't be sent again. */
internal class ParcelSender(val dependencies: SenderDependencies) {
    fun send(parcel: Parcel): Single<Boolean> {
        val courier = CourierLounge.findSender() ?: return Single.just(false)
        @Suppress("UNCHECKED_CAST")
        return (ParcelSendFunction<Any, Any>(this, parcel).apply(courier) as Single<Any>)
                .map(ParcelFailureFilter<Any, Any>(this, parcel))
                .doFinally { dependencies.upstreamSender.parcelTracker.markDone(parcel) }
    }
}
