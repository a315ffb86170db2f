package co.brimevio.plus

import co.brimevio.plus.utils.BrimevioStorage

/**
 * The credentials the device is known by at the SDK's server: the registration id it gave the
 * device, kept in the SDK's storage; stamped on parcels.
 */
class UserCredentials(storage: BrimevioStorage) {
    private var registrationId by storage.storedString("registration_id", "")

    /** Null until the server has registered the device. */
    val token: String?
        get() = registrationId.takeIf { it.isNotEmpty() }

    fun save(token: String) {
        registrationId = token
    }
}
