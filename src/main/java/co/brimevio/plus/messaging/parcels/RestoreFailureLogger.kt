package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.MessageRestoreException
import co.brimevio.plus.utils.log.brimevioLogger

internal object RestoreFailureLogger : (Throwable) -> Unit {
    /**
     * Logs the failure wrapped with a message; nothing is rethrown.
     */
    override fun invoke(it: Throwable) =
            brimevioLogger.error("Messaging", MessageRestoreException("Restoring upstream messages failed", it))
}
