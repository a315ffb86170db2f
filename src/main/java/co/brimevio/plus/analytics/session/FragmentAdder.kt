/*
 * Records a fragment resume in a map from fragment id to its list of visits, then saves the
 * session flow.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.FragmentInfo
import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap

internal class FragmentAdder(internal val flow: SessionManager, private val session: FragmentInfo) : Consumer<MutableMap<String, MutableList<SessionFragment>>> {
    override fun accept(activity: MutableMap<String, MutableList<SessionFragment>>) {
        // The entry is built up front but added only when the id is new or when the last name
        // differs.
        val fragment = SessionFragment(session.fragmentName, flow.timeProvider.now(), flow.timeProvider.now(), 0, LinkedHashMap())
        val all = activity.get(session.fragmentId)
        if (all == null) {
            val newList = mutableListOf(fragment)
            activity.put(session.fragmentId, newList)
        } else if (all.isEmpty() || all.last().name != session.fragmentName) {
            all.add(fragment)
        } else if (all.last().name == session.fragmentName) {
            all.last().lastResumeTime = flow.timeProvider.now()
        }
        // Saves in every branch, including after the put for a new id.
        flow.sessionFlow.save()
    }
}
