package co.brimevio.plus.datalytics.handlers

import co.brimevio.plus.datalytics.CollectionController
import co.brimevio.plus.datalytics.geofencerx.GeofenceProvider
import co.brimevio.plus.messaging.PostOffice

/**
 * Shared services given to message handlers as a single argument.
 */
class HandlerDependencies(val postOffice: PostOffice,
                          val collectionController: CollectionController,
                          val geofenceManager: GeofenceProvider)
