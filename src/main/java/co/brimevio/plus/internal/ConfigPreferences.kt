package co.brimevio.plus.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Holds the SDK's Moshi, which turns config values and messages into JSON and back.
 */
class ConfigPreferences {
    private val moshi: Moshi by lazy { createMoshi() }

    /** Kotlin classes (the SDK's messages) are read and written by their properties. */
    fun createMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun <T> adapterFor(type: Type): JsonAdapter<T> = moshi.adapter(type)
}
