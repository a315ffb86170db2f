/*
 * Sends a session info message at late priority describing the last activity in the session flow,
 * with the session id, the session time, and the fragment flows converted to wrappers.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.goals.mapper.SessionFragmentMapper
import co.brimevio.plus.analytics.messages.upstream.SessionInfoMessage
import co.brimevio.plus.messaging.SendPriority
import java.util.concurrent.Callable

internal class SessionInfoSender(private val flow: SessionManager) : Callable<Any> {

    /**
     * Returns the Unit from sendSessionInfo, which satisfies Callable<Any>.
     */
    override fun call() = sendSessionInfo()

    private fun sendSessionInfo() {
        val sessionId = flow.sessionIdHolder.sessionId
        val lastActivity = flow.sessionFlow.last()
        val sessionInfo = flow.sessionTime
        // Each fragment id keeps its key, and only its visit list is mapped to wrappers.
        val messageFragments = lastActivity.fragmentFlows.mapValues {
            SessionFragmentMapper.INSTANCE.toWrappers(it.value)
        }

        flow.postOffice.sendMessage(
            SessionInfoMessage(
                sessionId,
                lastActivity.name,
                lastActivity.startTime,
                lastActivity.duration,
                messageFragments,
                lastActivity.source,
                sessionInfo
            ), SendPriority.LATE
        )
    }
}
