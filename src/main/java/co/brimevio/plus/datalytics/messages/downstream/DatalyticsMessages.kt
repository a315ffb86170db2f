package co.brimevio.plus.datalytics.messages.downstream

import com.squareup.moshi.Json

class RemoveGeofenceMessage(@Json(name = "id") val geofenceId: String)

/** Collect the data of the handler's kind now. */
class ScheduleCollectionMessage
