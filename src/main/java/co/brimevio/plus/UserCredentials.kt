package co.brimevio.plus

/**
 * The credentials the device is known by at the SDK's server; stamped on parcels.
 */
class UserCredentials
