package co.brimevio.plus.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

/**
 * Tells the device's active network connection.
 */
class WifiInfo(private val context: Context, private val telephonyManager: TelephonyManager?) {

    fun getType(): NetworkType {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        return when {
            network == null || !network.isConnected -> NetworkType.None
            network.type == ConnectivityManager.TYPE_WIFI -> NetworkType.Wifi(wifiDetails())
            network.type == ConnectivityManager.TYPE_MOBILE ->
                NetworkType.Mobile(network.subtypeName, telephonyManager?.networkOperatorName)
            else -> NetworkType.None
        }
    }

    /** The SSID comes in quotes; null when wifi can't be read. */
    private fun wifiDetails(): WifiDetails? {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifi?.connectionInfo?.ssid?.trim('"')?.takeIf { it != "<unknown ssid>" }?.let { WifiDetails(it) }
    }
}
