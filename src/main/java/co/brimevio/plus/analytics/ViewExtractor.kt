package co.brimevio.plus.analytics

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.reach.ViewGoalData
import io.reactivex.Maybe

/**
 * Finds a view goal's view by its id name, in an activity or in a fragment's view; empty when it
 * is not there.
 */
object ViewExtractor {
    fun extractView(viewGoal: ViewGoalData, activity: Activity): Maybe<View> = Maybe.fromCallable {
        activity.findViewById<View>(activity.resources.getIdentifier(viewGoal.viewId, "id", activity.packageName))
    }

    fun extractView(viewGoal: ViewGoalData, fragment: Fragment): Maybe<View> = Maybe.fromCallable {
        fragment.view?.findViewById<View>(fragment.resources.getIdentifier(viewGoal.viewId, "id",
                fragment.requireContext().packageName))
    }
}

/** The values of the view goals, by their view's id. */
fun viewGoalsToMap(viewGoals: List<ViewGoalData>): Map<String, Any?> = viewGoals.associate { it.viewId to it.currentValue }

/** The view goals, each with its view's id, activity, fragment and value. */
fun viewGoalsToList(viewGoals: List<ViewGoalData>): List<Any?> = viewGoals.map {
    mapOf("view_id" to it.viewId, "activity_name" to it.activityName, "fragment_name" to it.fragmentInfo?.fragmentName,
            "fragment_id" to it.fragmentInfo?.fragmentId, "value" to it.currentValue)
}
