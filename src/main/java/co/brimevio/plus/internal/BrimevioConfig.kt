/*
 * Besides reading and writing values, this class collects blocks that each register one adapter or
 * factory on a Moshi.Builder. The list only records these blocks. Applying each block to a builder
 * is left to whoever reads moshiBuilderBlock.
 */
package co.brimevio.plus.internal

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The SDK's config values, kept in the "brimevio_config" preferences; objects are stored as
 * their JSON.
 */
class BrimevioConfig(context: Context, private val moshi: ConfigPreferences) {
    private val store = context.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE)

    fun getLong(key: String, default: Long) = store.getLong(key, default)

    /**
     * apply() updates the in-memory values at once and writes to disk later, so a getLong right
     * after sees the new value.
     */
    fun putLong(key: String, value: Long) = store.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = store.edit().putString(key, value).apply()

    /**
     * The explicit Class selects the adapter, since T is not reified in this method.
     */
    fun <T> putObject(key: String, type: Class<T>, value: T) = putString(key, moshi.adapterFor<T>(type).toJson(value))

    /**
     * Entries are kept in the order they are added, with duplicates allowed, and each one receives
     * the builder to modify.
     */
    var moshiBuilderBlock: MutableList<(Moshi.Builder) -> Unit> = mutableListOf()

    /**
     * The reified T supplies the Class key, so type arguments are lost: an adapter for
     * List<String> is registered for List.
     */
    inline fun <reified  T> moshiAdapter(adapter: JsonAdapter<T>) {
        moshiBuilderBlock.add {
            it.add(T::class.java, adapter)
        }
    }

    /**
     * factory is typed Any, so nothing is checked here; an object that Moshi.Builder.add rejects
     * fails only when the block runs.
     */
    inline fun moshiFactory(factory: Any) {
        moshiBuilderBlock.add {
            it.add(factory)
        }
    }
}

/** Tasks name the config by this name. */
typealias BrimevioConfigStore = BrimevioConfig
