package co.brimevio.plus.tasks

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.AppendWorkTask
import co.brimevio.plus.internal.task.BrimevioTask2
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.parcels.UpstreamSender
import io.reactivex.Single

/**
 * The background task that sends the stored upstream messages; the core component injects it. It
 * is retried (with a growing delay) until the outbox is delivered.
 */
class UpstreamSenderTask : AppendWorkTask() {
    lateinit var postOffice: MessageSender2
    lateinit var upstreamSender: UpstreamSender

    override fun perform(input: Data): Single<ListenableWorker.Result> {
        (ComponentRegistry.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("core"))
                .injectUpstreamSender(this)
        return upstreamSender.send().map { sent -> if (sent) ListenableWorker.Result.success() else ListenableWorker.Result.retry() }
    }

    /** Runs once the device is online. */
    object Options : BrimevioTask2() {
        override fun getTaskClass() = UpstreamSenderTask::class
        override fun getNetworkType() = NetworkType.CONNECTED
        override fun getBackoffPolicy() = BackoffPolicy.EXPONENTIAL
    }
}
