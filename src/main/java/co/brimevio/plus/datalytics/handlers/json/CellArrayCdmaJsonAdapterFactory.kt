package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayCDMAJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new CDMA cell array adapter from the given Moshi on every call.
 */
object CellArrayCdmaJsonAdapterFactory: (Moshi) -> CellArrayCDMAJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayCDMAJsonAdapter {
        return CellArrayCDMAJsonAdapter(moshi);
    }
}
