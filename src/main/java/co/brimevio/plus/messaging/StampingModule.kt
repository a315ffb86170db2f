package co.brimevio.plus.messaging

import co.brimevio.plus.messaging.parcels.SenderDependencies

/**
 * Has parcels stamped by the couriers, through the stamp collector of its [dependencies].
 */
internal class StampingModule(val dependencies: SenderDependencies)
