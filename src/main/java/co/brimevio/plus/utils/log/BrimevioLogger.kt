package co.brimevio.plus.utils.log

/**
 * The SDK's logger: entries go to Logcat under the tag "Brimevio" followed by their own tags.
 */
object BrimevioLogger : LogBuilder(Logger()) {
    @JvmField
    val instance: LogBuilder = this

    @JvmField
    val logger: LogBuilder = this

    init {
        core.handlers.add(LogcatHandler("Brimevio", LogLevel.DEBUG, includeThread = false, includeTags = true))
    }
}
