package co.brimevio.plus.analytics.reach

import co.brimevio.plus.analytics.session.SessionIdHolder
import co.brimevio.plus.messaging.MessageSender2

/**
 * Activity reach handler holding the post office and the session id provider
 */
class ReachDependencies(
        val postOffice: MessageSender2,
        val sessionIdProvider: SessionIdHolder
)
