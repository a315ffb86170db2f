package co.brimevio.plus.datalytics.handlers

import co.brimevio.plus.datalytics.Collectable
import co.brimevio.plus.datalytics.messages.downstream.ScheduleCollectionMessage

/**
 * Passes each schedule-collection message, with this handler's collector, to the shared collection
 * controller.
 */
class ScheduleCollectionHandler(private val collector: Collectable, private val dependencies: HandlerDependencies) : (ScheduleCollectionMessage) -> Unit {
    override fun invoke(collectionMessage: ScheduleCollectionMessage) {
        dependencies.collectionController.scheduleCollection(collector, collectionMessage)
    }
}
