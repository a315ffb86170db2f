package co.brimevio.plus.datalytics.geofence

/** A geofence could not be added or removed; [geofence] is the geofence concerned, if known. */
class GeofenceException(message: String, cause: Throwable?, val geofence: Any?) : Exception(message, cause)
