/*
 * Identity function over fragment lists that returns the same list instance for RxJava operators.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.session.SessionFragment
import io.reactivex.functions.Function

object ListIdentity : Function<List<SessionFragment>, List<SessionFragment>> {
    override fun apply(it: List<SessionFragment>): List<SessionFragment> = it

}
