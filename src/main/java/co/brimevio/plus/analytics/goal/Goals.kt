package co.brimevio.plus.analytics.goal

import co.brimevio.plus.analytics.reach.AnalyticsGoal
import co.brimevio.plus.utils.FieldsJsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

/*
 * The goals the server defines (NewGoalMessage): reaching an activity, reaching a fragment, or
 * clicking a button, each with the views whose values it reports when reached.
 */

class ActivityReachGoal(
        override val name: String,
        @Json(name = "activity") override val activityClassName: String,
        @Json(name = "activity_names") val activityNames: List<String> = listOf(),
        @Json(name = "view_goals") override val viewGoals: List<ViewGoal> = listOf()
) : AnalyticsGoal() {
    override val goalType get() = GoalType.ACTIVITY_REACH
}

class FragmentReachGoal(
        override val name: String,
        @Json(name = "activity") override val activityClassName: String,
        @Json(name = "fragment_info") val fragmentInfo: GoalMessageFragmentInfo,
        @Json(name = "fragment_names") val fragmentNames: List<String> = listOf(),
        @Json(name = "view_goals") override val viewGoals: List<ViewGoal> = listOf()
) : AnalyticsGoal() {
    override val goalType get() = GoalType.FRAGMENT_REACH
}

class ButtonClickGoal(
        override val name: String,
        @Json(name = "activity") override val activityClassName: String,
        @Json(name = "fragment_info") val fragmentInfo: GoalMessageFragmentInfo? = null,
        @Json(name = "button_id") val buttonId: String,
        @Json(name = "view_goals") override val viewGoals: List<ViewGoal> = listOf()
) : AnalyticsGoal() {
    override val goalType get() = GoalType.BUTTON_CLICK
}

/** A view whose value a goal reports: its id name, its type, and where it is. */
class ViewGoal(
        @Json(name = "view_type") val viewType: ViewGoalType,
        @Json(name = "id") val viewId: String,
        @Json(name = "activity") val activityClassName: String,
        @Json(name = "fragment_info") val fragmentInfo: GoalMessageFragmentInfo? = null,
        @Json(name = "target_values") val targetValues: List<String> = listOf()
)

/** A fragment of a goal: its name, its container's id and its obfuscated names by app version code. */
class GoalMessageFragmentInfo(
        @Json(name = "fragment_name") val fragmentName: String,
        @Json(name = "fragment_id") val fragmentId: String,
        @Json(name = "obfuscated_names") val obfuscatedNames: Map<Long, String> = mapOf()
)

class ActivityReachGoalJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<ActivityReachGoal>(moshi, ActivityReachGoal::class.java)
class ButtonClickGoalJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<ButtonClickGoal>(moshi, ButtonClickGoal::class.java)
class FragmentReachGoalJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<FragmentReachGoal>(moshi, FragmentReachGoal::class.java)
