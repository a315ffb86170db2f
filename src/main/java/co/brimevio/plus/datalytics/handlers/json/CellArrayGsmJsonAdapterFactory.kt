package co.brimevio.plus.datalytics.handlers.json

import co.brimevio.plus.datalytics.messages.upstream.CellArrayGSMJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Builds a new GSM cell array adapter from the given Moshi on every call.
 */
object CellArrayGsmJsonAdapterFactory: (Moshi) -> CellArrayGSMJsonAdapter {
    override fun invoke(moshi: Moshi): CellArrayGSMJsonAdapter {
        return CellArrayGSMJsonAdapter(moshi);
    }
}
