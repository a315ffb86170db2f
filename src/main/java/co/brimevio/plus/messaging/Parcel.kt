package co.brimevio.plus.messaging

/**
 * Upstream messages packed to be sent together.
 */
open class Parcel
