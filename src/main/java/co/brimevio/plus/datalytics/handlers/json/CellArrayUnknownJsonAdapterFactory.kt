package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayUnknownJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new adapter for unknown cell types from the given Moshi on every call.
 */
object CellArrayUnknownJsonAdapterFactory: (Moshi) -> CellArrayUnknownJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayUnknownJsonAdapter {
        return CellArrayUnknownJsonAdapter(moshi);
    }
}
