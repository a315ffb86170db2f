package co.brimevio.plus.analytics.messages.downstream

import co.brimevio.plus.analytics.goal.ActivityReachGoal
import co.brimevio.plus.analytics.goal.ButtonClickGoal
import co.brimevio.plus.analytics.goal.FragmentReachGoal
import com.squareup.moshi.Json

/** The server's new goals, by kind. */
class NewGoalMessage(
        @Json(name = "activity_reach_goals") val firstGoals: List<ActivityReachGoal> = listOf(),
        @Json(name = "fragment_reach_goals") val secondGoals: List<FragmentReachGoal> = listOf(),
        @Json(name = "button_click_goals") val thirdGoals: List<ButtonClickGoal> = listOf()
)

/** The goals the server no longer wants, by name. */
class RemoveGoalMessage(@Json(name = "goals") val goalNames: Set<String>)
