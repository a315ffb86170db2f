package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayNrJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new NR cell array adapter from the given Moshi on every call.
 */
object CellArrayNrJsonAdapterFactory: (Moshi) -> CellArrayNrJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayNrJsonAdapter {
        return CellArrayNrJsonAdapter(moshi);
    }
}
