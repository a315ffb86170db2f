/*
 * Kotlin function object that builds a new FragmentReachGoalJsonAdapter from the supplied Moshi
 * instance on each invoke.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.goal.FragmentReachGoalJsonAdapter
import com.squareup.moshi.Moshi

internal object FragmentReachGoalAdapterFactory : Function1<Moshi, FragmentReachGoalJsonAdapter> {
    override fun invoke(moshi: Moshi) = FragmentReachGoalJsonAdapter(moshi)
}
