package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.CourierItem
import co.brimevio.plus.messaging.Parcel
import io.reactivex.functions.Function

internal object ParcelBuilder : Function<List<CourierItem>, Parcel> {
    /**
     * The parcel id is generated from the items it carries.
     */
    override fun apply(t: List<CourierItem>): Parcel = Parcel(Parcel.generateId(t), t)
}
