/*
 * Sends an upstream message through the post office and checks the parcel that wraps it. It also
 * checks that when sending fails, the message stays queued and goes out on WorkManager's retry.
 */
package co.brimevio.plus.messaging

import androidx.work.WorkInfo
import co.brimevio.plus.SdkTest
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import co.brimevio.plus.tasks.UpstreamSenderTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import push.PushService
import java.util.concurrent.TimeUnit

class MessageSender2Test : SdkTest() {

    @Test
    fun messageReachesTheCourierAsAStampedParcel() {
        val message = CheckHiddenAppUpstreamMessage(true)
        core.getPostOffice().sendMessage(message)

        waitFor { upstream(MessageTypes.HIDDEN_APP_CHECK).isNotEmpty() }
        // The parcel is picked out by finding this message's id inside its messages list.
        val parcel = parcels().single { message.messageId in it["messages"].toString() }
        assertEquals(PushService.TOKEN, parcel["push_token"])
        assertEquals(app.packageName, parcel["package_name"])
        assertTrue("device_id" in parcel)
        val sent = upstream(MessageTypes.HIDDEN_APP_CHECK).single()
        assertEquals(message.messageId, sent["message_id"])
        // The message's payload goes out as its data map, where true is the hidden flag passed in.
        assertEquals(mapOf("hidden" to true), sent["data"])
    }

    @Test
    fun messageThatFailsIsKeptAndRetried() {
        push.fail(true)
        core.getPostOffice().sendMessage(CheckHiddenAppUpstreamMessage(false))
        // Sending runs as unique work named after UpstreamSenderTask, and only the enqueued
        // entries are waiting for a retry.
        fun waiting() = workManager.getWorkInfosForUniqueWork(UpstreamSenderTask::class.java.name).get()
                .filter { it.state == WorkInfo.State.ENQUEUED }
        waitFor { waiting().any { it.runAttemptCount == 1 } }
        val work = waiting().single().id
        // After one failed run, the message is still in the legacy queue, counted under its type.
        assertEquals(1, core.getPostOfficeLegacy().queue.pendingCounts[MessageTypes.HIDDEN_APP_CHECK])

        // The server is back; WorkManager retries once the backoff has passed (an hour ago here)
        push.fail(false)
        workManager.workDatabase.workSpecDao().setPeriodStartTime(work.toString(), System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
        workManager.startWork(work.toString())
        waitFor { upstream(MessageTypes.HIDDEN_APP_CHECK).isNotEmpty() }
        // The retried work itself ends as succeeded, and the queue is then empty.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work).get().state)
        assertTrue(core.getPostOfficeLegacy().queue.pending().isEmpty())
    }
}
