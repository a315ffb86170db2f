package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.session.SessionIdProvider
import co.brimevio.plus.messaging.PostOffice

/**
 * Holds the objects needed for checking fragment reach goals.
 * @param postOffice The post office that will be used to post [GoalReachedMessage]s
 * @param sessionIdProvider Session id provider necessary for setting Session ids for [GoalReachedMessage]
 */
internal class FragmentReachHandler(
        val postOffice: PostOffice,
        val sessionIdProvider: SessionIdProvider)
