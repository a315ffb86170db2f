/*
 * Reports whether Google Play Services is usable; any status other than SUCCESS counts as
 * unavailable.
 */
package co.brimevio.plus.fcm.location

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal fun isAvailable(context: Context) = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
