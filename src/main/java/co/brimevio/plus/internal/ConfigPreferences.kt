package co.brimevio.plus.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Holds the SDK's Moshi, which turns config values and messages into JSON and back.
 */
class ConfigPreferences {
    private val moshi: Moshi by lazy { createMoshi() }

    fun createMoshi(): Moshi = Moshi.Builder().build()

    fun <T> adapterFor(type: Type): JsonAdapter<T> = moshi.adapter(type)
}
