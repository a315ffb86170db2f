package co.brimevio.plus.analytics

/**
 * A failure of the analytics' session or goal tracking; its [data] is logged with it.
 */
class AnalyticsException(message: String, vararg val data: Pair<String, Any?>) : Exception(message) {
    val logData get() = data
    val extras get() = data
}
