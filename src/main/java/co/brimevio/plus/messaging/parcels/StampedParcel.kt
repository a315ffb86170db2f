package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.Parcel
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Represents a parcel that is marked with stamps by couriers
 */
internal class StampedParcel(parcel: Parcel, val stamp: Map<String, Any>) :
        Parcel(parcel.id, parcel.items) {
    override fun stamps() = stamp

    override fun writeJson(moshi: Moshi, writer: JsonWriter) {
        // Stamps are appended as extra fields after the parcel's own fields, in the same object.
        super.writeJson(moshi, writer)
        for ((k, any) in stamp) {
            writer.name(k)
            // Only these five value types are written.
            when (any) {
                is String -> writer.value(any)
                is Int -> writer.value(any)
                is Boolean -> writer.value(any)
                is Long -> writer.value(any)
                is Double -> writer.value(any)
            }
        }
    }
}
