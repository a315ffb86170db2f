/*
 * Sends Logger entries to Android Logcat at the matching priority and drops entries below the
 * configured minimum level. The tag is the given tag, optionally followed by the entry's tags, cut
 * to 23 characters. The thread name can be appended to the message. LogHandler equality compares
 * getTag(), so any two LogcatHandler instances are equal.
 */
package co.brimevio.plus.utils.log

import android.util.Log

internal class LogcatHandler(
    private val tag: String,
    private val level: LogLevel?,
    private val includeThread: Boolean,
    private val includeTags: Boolean
) : LogHandler() {

    /**
     * getTag() returns this fixed name rather than the constructor's tag, which only labels Logcat
     * output.
     */
    private val name = "LOGCAT"
    override fun getTag(): String {
        return name
    }

    /**
     * Nothing is logged when builder or the configured level is null; otherwise an entry passes
     * only if its level, or defaultLevel when unset, compares at or above the configured level.
     */
    override fun publish(builder: Logger.LogBuilder?) {
        // filter logs based on min log level
        if (builder != null && level != null && level <= (builder.level ?: builder.defaultLevel)) {
            // use the semantic tag
            var semanticTag = if (!includeTags) tag else "$tag ${builder.tags.joinToString(" , ")}"

            // Android limits log tags to 23 characters
            if (semanticTag.length > 23) semanticTag = semanticTag.substring(0, 23)

            // The entry's data follow the message after two spaces.
            val message = (builder.message ?: "") + (if (builder.data.isEmpty()) "" else "  ${builder.data}")
            val throwable = builder.throwable

            // The thread name follows two spaces, e.g. "Saved  main".
            val logMessage = if (includeThread) "$message  ${builder.threadName}" else message
            val logLevel = builder.level ?: builder.defaultLevel

            // The throwable overloads add its stack trace to the Logcat entry.
            if (throwable != null) {
                when (logLevel) {
                    LogLevel.VERBOSE -> Log.v(semanticTag, logMessage, throwable)
                    LogLevel.DEBUG -> Log.d(semanticTag, logMessage, throwable)
                    LogLevel.INFO -> Log.i(semanticTag, logMessage, throwable)
                    LogLevel.WARNING -> Log.w(semanticTag, logMessage, throwable)
                    LogLevel.ERROR -> Log.e(semanticTag, logMessage, throwable)
                    LogLevel.PANIC -> Log.wtf(semanticTag, logMessage, throwable)
                }
            } else {
                when (logLevel) {
                    LogLevel.VERBOSE -> Log.v(semanticTag, logMessage)
                    LogLevel.DEBUG -> Log.d(semanticTag, logMessage)
                    LogLevel.INFO -> Log.i(semanticTag, logMessage)
                    LogLevel.WARNING -> Log.w(semanticTag, logMessage)
                    LogLevel.ERROR -> Log.e(semanticTag, logMessage)
                    LogLevel.PANIC -> Log.wtf(semanticTag, logMessage)
                }
            }
        }
    }
}
