package co.brimevio.plus.messaging

import co.brimevio.plus.messages.downstream.GeofenceMessage
import co.brimevio.plus.utils.rx.PublishRelay
import io.reactivex.Observable

/**
 * Hands on what the SDK sends: the priority requests of its outbox ([priorityRelay]), and, in a
 * geofencing service's sender, geofences to add ([send]) or remove ([remove]), each answered true
 * when done. A sender that can't do one answers nothing.
 */
open class MessageSender {
    val priorityRelay: PublishRelay<PriorityRequest> = PublishRelay.create()

    open fun send(message: GeofenceMessage): Observable<Boolean> = Observable.empty()

    open fun remove(id: String): Observable<Boolean> = Observable.empty()

    /** A request to send the outbox with [priority]; [schedule] has it scheduled. */
    class PriorityRequest(val priority: SendPriority, val schedule: Boolean)
}
