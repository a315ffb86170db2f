/*
 * Sets up the datalytics module before the SDK starts: it builds a GeofenceManager, registers it,
 * and wires handlers for adding and removing geofences and for scheduled collections into the post
 * office. Geofence ids that the manager emits are sent upstream as trigger messages. The core
 * component must be registered first.
 */
package co.brimevio.plus.datalytics

import android.content.Context
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.datalytics.geofencerx.GeofenceProvider
import co.brimevio.plus.datalytics.handlers.AddGeofenceReference
import co.brimevio.plus.datalytics.handlers.HandlerDependencies
import co.brimevio.plus.datalytics.handlers.RemoveGeofenceReference
import co.brimevio.plus.datalytics.handlers.ScheduleCollectionHandler
import co.brimevio.plus.datalytics.messages.downstream.RemoveGeofenceMessage
import co.brimevio.plus.datalytics.messages.downstream.ScheduleCollectionMessage
import co.brimevio.plus.fcm.di.GeofencePendingIntentProvider
import co.brimevio.plus.fcm.di.LocationModule
import co.brimevio.plus.fcm.geofence.GeofenceManager
import co.brimevio.plus.fcm.geofence.GeofencePendingIntentFactory
import co.brimevio.plus.init.BrimevioInitializer
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messages.downstream.GeofenceMessage
import co.brimevio.plus.messaging.parcels.ObjectPayloadMessage
import co.brimevio.plus.utils.IdGenerator
import co.brimevio.plus.utils.TimeUtils
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The datalytics module: the server's geofences, with the entering of each reported upstream, and
 * the data collections it asks for. Its geofences go through Play services' geofencing (the
 * location module's GeofenceManager).
 */
class DatalyticsInitializer : BrimevioInitializer() {
    override fun preInit(context: Context) {
        // Throws when the core component is not yet registered, so this must run after it.
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)!!
        // A provider that always returns the context given to preInit.
        val contextProvider = Provider { context }
        // DoubleCheck makes the pending-intent provider create its value once and return the same
        // one after.
        val geofenceManager = GeofencePendingIntentFactory(contextProvider,
                DoubleCheck.provider(GeofencePendingIntentProvider(LocationModule(), contextProvider))).get()
        // Registered so other code can fetch the same manager from ComponentRegistry.
        ComponentRegistry.register(GeofenceManager::class.java, geofenceManager)

        val postOffice = core.getPostOffice()
        // The geofence manager is the only sender GeofenceProvider tries.
        val dependencies = HandlerDependencies(postOffice, CollectionController(TaskScheduler(core.getJobs())),
                GeofenceProvider(listOf(geofenceManager)))
        postOffice.registerHandler(MessageTypes.GEOFENCE, GeofenceMessage::class.java,
                AddGeofenceReference(dependencies.geofenceManager))
        postOffice.registerHandler(MessageTypes.REMOVE_GEOFENCE, RemoveGeofenceMessage::class.java,
                RemoveGeofenceReference(dependencies.geofenceManager))
        // The cell-info collectable is the only kind this handler is given, so each collection
        // message schedules the cell-info task.
        postOffice.registerHandler(MessageTypes.SCHEDULE_COLLECTION, ScheduleCollectionMessage::class.java,
                ScheduleCollectionHandler(CellInfoCollectable, dependencies))
        // Each geofence id the stream emits goes upstream in its own trigger message, under a new
        // id and the current time.
        geofenceManager.geofenceIdStream.subscribe { id ->
            postOffice.sendMessage(ObjectPayloadMessage(MessageTypes.GEOFENCE_TRIGGER, IdGenerator.generateId(16),
                    TimeUtils.now(), mapOf("id" to id)))
        }
    }
}
