package co.brimevio.plus.messaging

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.JobDispatcher
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.parcels.OutboxQueue
import co.brimevio.plus.messaging.parcels.StampCollector
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.ReportIntervalMapper
import co.brimevio.plus.utils.log.BrimevioLogger
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Sends the SDK's upstream messages: it keeps each in the outbox and has the upstream sender task
 * ([UpstreamSenderTask]) scheduled, at once for [SendPriority.SOON], after [LATE_DELAY] for
 * [SendPriority.LATE]; the task stamps them into parcels and hands them to a courier.
 */
class MessageSender2 internal constructor(
        val jobs: JobDispatcher,
        val messageInfo: MessageInfoProvider,
        internal val stampCollector: Provider<StampCollector>,
        val moshi: ConfigPreferences,
        val config: BrimevioConfig,
        val lifecycle: BrimevioLifecycle
) {
    val queue = MessageQueue(jobs.context)
    internal val outbox = OutboxQueue(MessageSender())

    init {
        // A failure is logged here, so that the relay goes on scheduling; the message stays in the outbox
        outbox.messageSender.priorityRelay.subscribe { request ->
            try {
                if (request.schedule) TaskScheduler(jobs).scheduleTask(UpstreamSenderTask.Options,
                        if (request.priority == SendPriority.LATE) LATE_DELAY else null)
            } catch (e: Exception) {
                BrimevioLogger.error("Messaging", "Could not schedule the upstream sender", e)
            }
        }
    }

    @JvmOverloads
    fun sendMessage(message: UpstreamMessage, priority: SendPriority = SendPriority.SOON) {
        if (queue.add(message, moshi.createMoshi())) outbox.requestSend(priority)
    }

    companion object {
        val LATE_DELAY = ReportIntervalMapper.fromLong(TimeUnit.MINUTES.toMillis(5))
    }
}
