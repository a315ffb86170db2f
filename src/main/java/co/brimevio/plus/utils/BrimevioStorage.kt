package co.brimevio.plus.utils

import android.content.Context
import co.brimevio.plus.internal.ConfigPreferences
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's storage: values kept in the "brimevio_store" preferences.
 */
class BrimevioStorage(val moshi: ConfigPreferences, context: Context) {
    private val preferences = context.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE)

    /**
     * A String kept under [key]. Read before any is set, [default] is kept and returned, so later
     * reads give the same value.
     */
    fun storedString(key: String, default: String): ReadWriteProperty<Any?, String> =
            object : ReadWriteProperty<Any?, String> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): String =
                        preferences.getString(key, null) ?: default.also { setValue(thisRef, property, it) }

                override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
                        preferences.edit().putString(key, value).apply()
            }
}

object BrimevioStorageFactory {
    fun create(moshiProvider: Provider<ConfigPreferences>, contextProvider: Provider<Context>): Factory<BrimevioStorage> =
            Factory { BrimevioStorage(moshiProvider.get(), contextProvider.get()) }
}
