/*
 * Picks the visit list for this fragment's id from a fragment-flow map, giving null when that id
 * has no entry.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

internal class FragmentListMapper(private val session: FragmentInfo) : Function<Map<String, List<SessionFragment>>, List<SessionFragment>?> {
    override fun apply(it: Map<String, List<SessionFragment>>) = it[session.fragmentId]

}
