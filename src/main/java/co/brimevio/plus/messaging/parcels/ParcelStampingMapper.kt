package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Parcel
import co.brimevio.plus.messaging.StampingModule
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ParcelStampingMapper(private val stampModule: StampingModule)
    : Function<Parcel, Single<StampedParcel>> {
    override fun apply(t: Parcel): Single<StampedParcel> {
        val stampCollector = stampModule.dependencies.stampCollector
        // The same parcel goes to stamp collection and to the mapper that logs its size.
        return stampCollector.collectStamps(t).map(ParcelStampMapper(stampCollector, t))
    }
}
