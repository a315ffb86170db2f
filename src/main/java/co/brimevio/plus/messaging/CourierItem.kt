package co.brimevio.plus.messaging

import com.squareup.moshi.Moshi

/**
 * One thing a parcel carries: a stored upstream message.
 */
interface CourierItem {
    fun toJson(moshi: Moshi): String
}
