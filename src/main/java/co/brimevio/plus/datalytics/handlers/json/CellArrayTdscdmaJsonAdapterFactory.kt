package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayTdscdmaJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new TD-SCDMA cell array adapter from the given Moshi on every call.
 */
object CellArrayTdscdmaJsonAdapterFactory: (Moshi) -> CellArrayTdscdmaJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayTdscdmaJsonAdapter {
        return CellArrayTdscdmaJsonAdapter(moshi);
    }
}
