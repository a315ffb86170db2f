/*
 * Takes the parent fragment's latest visit by id and returns its nested fragment-flow map. It
 * gives null if the parent id is absent, and last() throws if the parent's list is empty.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

internal class FragmentMapExtractor(private val session: FragmentInfo) : Function<Map<String, List<SessionFragment>>, Map<String, List<SessionFragment>>?> {
    override fun apply(it: Map<String, List<SessionFragment>>): Map<String, List<SessionFragment>>? =
        it[session.parentFragment.fragmentId]?.last()?.fragmentFlows

}
