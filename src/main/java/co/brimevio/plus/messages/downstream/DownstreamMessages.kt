package co.brimevio.plus.messages.downstream

import com.squareup.moshi.Json

/**
 * The server's messages that the core and the datalytics module handle, as their JSON has them.
 */
class RegistrationResponseMessage(
        val status: Status,
        @Json(name = "registration_id") val registrationId: String? = null,
        @Json(name = "error") val errorMessage: String? = null
) {
    enum class Status {
        @Json(name = "success") SUCCESS,
        @Json(name = "fail") FAIL
    }
}

class RunDebugCommandMessage(val command: String)

/** Config values to set ([co.brimevio.plus.internal.BrimevioConfig]), by key. */
class UpdateConfigMessage(val values: Map<String, Any> = emptyMap())

class UpdateTopicSubscriptionMessage(
        val subscribe: List<String> = emptyList(),
        val unsubscribe: List<String> = emptyList()
)

/** A circular region to watch for the device entering it; [id] names it to the geofencing service. */
data class GeofenceMessage(
        val id: String,
        @Json(name = "tracking_id") private val trackingId: String? = null,
        val lat: Double,
        val long: Double,
        val radius: Float
) {
    /** The id the server tracks the geofence by: its own, unless it gives another. */
    fun getTrackingId(): String = trackingId ?: id
}
