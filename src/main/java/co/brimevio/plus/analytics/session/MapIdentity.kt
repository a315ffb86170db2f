/*
 * Identity function over fragment-flow maps that returns the given map instance unchanged wherever
 * RxJava expects a Function.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

object MapIdentity : Function<Map<String, List<SessionFragment>>, Map<String, List<SessionFragment>>> {
    override fun apply(it: Map<String, List<SessionFragment>>): Map<String, List<SessionFragment>> = it
}
