package co.brimevio.plus.utils.log

/**
 * Log levels from the least to the most severe; handlers compare them by this order.
 */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, PANIC;

    companion object {
        /** Trace entries are the verbose ones, so LogcatHandler's `when` stays exhaustive. */
        @JvmField
        val TRACE = VERBOSE
    }
}
