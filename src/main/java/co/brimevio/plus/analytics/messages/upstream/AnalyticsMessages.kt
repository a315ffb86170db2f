package co.brimevio.plus.analytics.messages.upstream

import co.brimevio.plus.analytics.goal.GoalType
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.Json

/** A goal was reached: which, in which session, the values of its views and how the user got there. */
class GoalReachedMessage(
        @Json(name = "session_id") val sessionId: String,
        @Json(name = "type") val goalType: GoalType,
        val name: String,
        @Json(name = "view_goals") val viewGoals: Map<String, Any?>,
        @Json(name = "view_goal_list") val viewGoalList: List<Any?>,
        @Json(name = "activity_funnel") val activityFlow: List<String>,
        @Json(name = "fragment_funnel") val fragmentFlow: List<String>
) : UpstreamMessage(MessageTypes.GOAL_REACHED)

/** An activity of an ended session: when it started, how long it was shown, and its fragments. */
class SessionInfoMessage(
        @Json(name = "session_id") val sessionId: String,
        @Json(name = "name") val activityName: String,
        @Json(name = "start_time") val startTime: Long,
        val duration: Long,
        @Json(name = "fragment_flows") val fragmentFlows: Map<String, List<SessionFragmentMessageWrapper>>,
        @Json(name = "src_notif") val source: String?,
        @Json(name = "session_time") val sessionTime: Long
) : UpstreamMessage(MessageTypes.SESSION_INFO)

/** A fragment of the session, with the fragments shown inside it by their container's id. */
class SessionFragmentMessageWrapper(
        val name: String,
        @Json(name = "start_time") val startTime: Long,
        val duration: Long,
        @JvmField val children: MutableMap<String, List<SessionFragmentMessageWrapper>>
)
