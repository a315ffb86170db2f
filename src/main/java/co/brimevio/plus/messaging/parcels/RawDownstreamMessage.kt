package co.brimevio.plus.messaging.parcels

open class RawDownstreamMessage(val messageId: String,
                                val type: Int,
                                val rawData: Any) {
    /**
     * Shows only the id and type, never rawData.
     */
    override fun toString() = "RawDownstreamMessage[Id=$messageId Type=$type]"
}
