/*
 * When invoked, logs that initialization is complete, then marks it complete on the owning
 * ModuleInitializer's init tracker.
 */
package co.brimevio.plus.init

import co.brimevio.plus.utils.log.Logger

class InitCompleteAction(val owner: ModuleInitializer) : () -> Unit {
    override fun invoke() {
        Logger.info(
                "Initialization",
                "Brimevio initialization complete"
        )

        owner.coreComponent.initTracker().markInitComplete()
    }
}
