/*
 * Applies a registration response to the hub's registration manager. On success it needs a
 * receiver courier. If one is present, it saves any returned registration ID, marks the manager
 * registered, syncs subscriptions and then notifies the courier. On failure it only logs the error
 * message.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.utils.log.Logger

class RegistrationResponseHandler(val owner: DownstreamHub) : (RegistrationResponseMessage) -> Unit {
    override fun invoke(message: RegistrationResponseMessage) {
        val regMan = owner.registrationManager
        when (message.status) {
            RegistrationResponseMessage.Status.SUCCESS -> {
                val registrationId = message.registrationId
                val courier = regMan.courierProvider.receiverCourier()
                // Without a courier, nothing is saved, the registered flag is left as it was and
                // no sync runs.
                if (courier == null) {
                    Logger.warn("Registration", "Registration successful, but no receiver courier is available.")
                } else {
                    if (registrationId != null) {
                        regMan.tokenStore.save(registrationId)
                    }
                    regMan.registered = true
                    regMan.subscriptionSync.sync()
                    Logger.info("Registration", "Registration successful")
                    courier.onRegistered()
                }
            }
            RegistrationResponseMessage.Status.FAIL -> {
                // A null error message is logged as an empty string.
                Logger.errorWithData("Registration", "Registration failed response received", "Error" to (message.errorMessage ?: ""))
            }
        }
    }
}
