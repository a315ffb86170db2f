package co.brimevio.plus.utils

import android.content.Context
import android.provider.Settings

/**
 * The id the device is known by (its Android id); stamped on parcels.
 */
class DeviceId(context: Context) {
    val id: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
