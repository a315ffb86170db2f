package co.brimevio.plus.utils

/**
 * The id the device is known by; stamped on parcels.
 */
class DeviceId
