package co.brimevio.plus.utils

/**
 * The kind of the device's active network connection.
 */
sealed class NetworkType {
    /** A mobile network: [name] is its technology (e.g. "LTE"), [operator] its operator. */
    class Mobile(val name: String?, val operator: String?) : NetworkType()

    class Wifi(val details: WifiDetails?) : NetworkType()

    /** No connection, or one of another kind. */
    object None : NetworkType()
}

/** The connected wifi network; [name] is its SSID. */
class WifiDetails(val name: String)
