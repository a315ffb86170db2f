/*
 * Kotlin function object that builds a new ButtonClickGoalJsonAdapter from the supplied Moshi
 * instance on each invoke.
 */
package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.goal.ButtonClickGoalJsonAdapter
import com.squareup.moshi.Moshi

internal object ButtonClickGoalAdapterFactory: Function1<Moshi, ButtonClickGoalJsonAdapter> {
    override fun invoke(moshi: Moshi): ButtonClickGoalJsonAdapter = ButtonClickGoalJsonAdapter(moshi)
}
