package co.brimevio.plus

import android.content.Context

/**
 * The host app as its manifest declares it; stamped on parcels.
 */
class AppManifest(context: Context) {
    val packageName: String = context.packageName
}
