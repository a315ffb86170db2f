package co.brimevio.plus.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class BrimevioConfig {
    /**
     * Blocks are kept in order to be applied to a Moshi.Builder later.
     */
    var moshiBuilderBlock: MutableList<(Moshi.Builder) -> Unit> = mutableListOf()

    /**
     * reified gives T::class.java for the adapter's registration type.
     */
    inline fun <reified  T> moshiAdapter(adapter: JsonAdapter<T>) {
        moshiBuilderBlock.add {
            it.add(T::class.java, adapter)
        }
    }

    inline fun moshiFactory(factory: Any) {
        moshiBuilderBlock.add {
            it.add(factory)
        }
    }
}
