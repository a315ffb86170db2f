package co.brimevio.plus.datalytics

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.datalytics.messages.downstream.ScheduleCollectionMessage
import co.brimevio.plus.datalytics.messages.upstream.cellArray
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.BrimevioTask
import co.brimevio.plus.internal.task.BrimevioTask2
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messaging.parcels.ObjectPayloadMessage
import co.brimevio.plus.utils.IdGenerator
import co.brimevio.plus.utils.TimeUtils
import io.reactivex.Single

/**
 * Data the SDK collects from the device when the server asks: the options of the task that
 * collects it and sends it upstream.
 */
abstract class Collectable : BrimevioTask2()

/** Has the collections the server asks for run, each through its task. */
class CollectionController(private val scheduler: TaskScheduler) {
    fun scheduleCollection(collectable: Collectable, message: ScheduleCollectionMessage) = scheduler.scheduleTask(collectable)
}

/** The cells the device sees. */
object CellInfoCollectable : Collectable() {
    override fun getTaskClass() = CellInfoTask::class
    override fun getNetworkType() = NetworkType.NOT_REQUIRED
}

/** Sends the cells the device sees upstream, each written by the adapter of its kind. */
class CellInfoTask : BrimevioTask() {
    override fun perform(input: Data): Single<ListenableWorker.Result> {
        val core = ComponentRegistry.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("core")
        val moshi = core.getConfigPreferences().createMoshi()
        val cells = core.getTelephonyManager()?.allCellInfo.orEmpty().map { cellArray(it, moshi) }
        core.getPostOffice().sendMessage(ObjectPayloadMessage(MessageTypes.CELL_INFO, IdGenerator.generateId(16),
                TimeUtils.now(), mapOf("cells" to cells)))
        return Single.just(ListenableWorker.Result.success())
    }
}
