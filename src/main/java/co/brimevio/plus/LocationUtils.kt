package co.brimevio.plus

import co.brimevio.plus.utils.BrimevioStorage
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Location settings of the SDK, kept in its storage.
 */
class LocationUtils(val storage: BrimevioStorage)

class LocationUtilsFactory(private val storageProvider: Provider<BrimevioStorage>) : Factory<LocationUtils> {
    override fun get() = LocationUtils(storageProvider.get())
}
