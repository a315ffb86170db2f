package co.brimevio.plus.internal.task

import androidx.work.Data

/**
 * Builds a [Data] object from the given key-value pairs.
 * @return A Data object containing the given values.
 */
fun toWorkData(vararg pairs: Pair<String, Any?>): Data {
    val builder = Data.Builder()
    for (pair in pairs) {
        // Data.Builder.put throws for value types WorkManager cannot store.
        builder.put(pair.first, pair.second)
    }
    return builder.build()
}
