package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayWCDMAJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new WCDMA cell array adapter from the given Moshi on every call.
 */
object CellArrayWcdmaJsonAdapterFactory: (Moshi) -> CellArrayWCDMAJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayWCDMAJsonAdapter {
        return CellArrayWCDMAJsonAdapter(moshi);
    }
}
