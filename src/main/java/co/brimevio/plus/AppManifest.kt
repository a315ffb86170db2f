package co.brimevio.plus

/**
 * The host app's SDK settings, as its manifest declares them; stamped on parcels.
 */
class AppManifest
