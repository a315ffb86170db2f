/*
 * Kotlin function object that builds a new ActivityReachGoalJsonAdapter from the supplied Moshi
 * instance on each invoke.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.goal.ActivityReachGoalJsonAdapter
import com.squareup.moshi.Moshi

internal object ActivityReachGoalAdapterFactory : Function1<Moshi, ActivityReachGoalJsonAdapter> {
    override fun invoke(moshi: Moshi) = ActivityReachGoalJsonAdapter(moshi)
}
