package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayLTEJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new LTE cell array adapter from the given Moshi on every call.
 */
object CellArrayLteJsonAdapterFactory: (Moshi) -> CellArrayLTEJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayLTEJsonAdapter {
        return CellArrayLTEJsonAdapter(moshi);
    }
}
