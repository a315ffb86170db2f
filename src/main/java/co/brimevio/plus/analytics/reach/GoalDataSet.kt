package co.brimevio.plus.analytics.reach

import android.app.Activity
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The goals being tracked: as the server defined them ([goals]), as tracked ([goalDataMap]) and
 * their view goals ([viewGoalDataMap]), with the values last read from their views.
 */
class GoalDataSet(val fragmentInfoResolver: GoalFragmentInfoResolver) {
    val goals: MutableList<AnalyticsGoal> = CopyOnWriteArrayList()
    val goalDataMap: MutableMap<GoalData, Boolean> = ConcurrentHashMap()
    val viewGoalDataMap: MutableMap<ViewGoalData, Boolean> = ConcurrentHashMap()
    val definedGoals get() = goalDataMap
    val definedGoalsDataSet get() = goalDataMap
    val definedViewGoals get() = viewGoalDataMap
    val definedViewGoalsDataSet get() = viewGoalDataMap

    /** The goals are kept for as long as the app runs. */
    fun saveGoals(goals: List<Any>): Completable = Completable.complete()

    /** Reads the values of [viewGoals] from their views in [host] (an activity or a fragment). */
    fun updateViewGoalValues(viewGoals: List<ViewGoalData>, host: Any): Completable =
            Observable.fromIterable(viewGoals).flatMapCompletable(when (host) {
                is Activity -> ActivityViewGoalUpdater(host)
                else -> FragmentViewGoalUpdater(host as Fragment)
            })

    fun updateViewGoals(viewGoals: List<ViewGoalData>, host: Any) = updateViewGoalValues(viewGoals, host)

    fun updateViewGoalValue(id: String, viewId: String, value: String?): Completable = Completable.fromAction {
        viewGoalDataMap.keys.filter { it.id == id && it.viewId == viewId }.forEach { it.currentValue = value }
    }
}
