package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.session.SessionIdHolder
import co.brimevio.plus.messaging.PostOffice

/**
 * Holds the objects needed for checking fragment reach goals.
 * @param postOffice The post office that will be used to post [GoalReachedMessage]s
 * @param sessionIdProvider Session id provider necessary for setting Session ids for [GoalReachedMessage]
 */
class FragmentReachHandler(
        val postOffice: PostOffice,
        val sessionIdProvider: SessionIdHolder)
