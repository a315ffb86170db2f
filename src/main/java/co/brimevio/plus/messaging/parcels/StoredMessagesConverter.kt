package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.CourierItem
import co.brimevio.plus.messaging.StoredMessage
import io.reactivex.functions.Function

internal object StoredMessagesConverter : Function<List<StoredMessage>, List<CourierItem>> {
    /**
     * Keeps order; an empty list gives an empty item list.
     */
    override fun apply(t: List<StoredMessage>): List<CourierItem> = t.map { it.toCourierItem() }
}
