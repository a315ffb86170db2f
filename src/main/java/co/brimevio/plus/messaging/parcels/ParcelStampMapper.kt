package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Parcel
import co.brimevio.plus.utils.log.brimevioLogger
import com.squareup.moshi.Types
import io.reactivex.functions.Function

internal class ParcelStampMapper(private val stampCollector: StampCollector, private val parcel: Parcel)
    : Function<Map<String, Any>, StampedParcel> {

    /**
     * Only this construction shapes the result; the rest of the method logs sizes.
     */
    override fun apply(t: Map<String, Any>): StampedParcel {
        val stampedParcel = StampedParcel(parcel, t)
        stampCollector.apply {
            // Type token that lets Moshi serialize the stamp map.
            val stampMapType = Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java)
            val adapter = moshi.adapterFor<Map<String, Any>>(stampMapType)

            brimevioLogger.builder()
                    .tags("Messaging")
                    .message("Stamping parcel")
                    .put("Parcel", parcel.id)
                    .let { builder ->
                        var size = 0
                        // Size sums each item's JSON length; items of 40 and 60 characters give
                        // 100.
                        parcel.items.forEach { size += it.toJson(moshi.createMoshi()).length }
                        builder.put("Size", size)
                    }
                    .put("Stamp size", adapter.toJson(t).length)
                    .log()
        }

        return stampedParcel
    }
}
