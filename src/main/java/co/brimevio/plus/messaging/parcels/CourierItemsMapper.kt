package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.MessageCourier
import io.reactivex.functions.Function

internal object CourierItemsMapper : Function<MessageCourier, Any> {
    /**
     * The Any return type hides the type of courierItems().
     */
    override fun apply(t: MessageCourier): Any = t.courierItems()
}
