package co.brimevio.plus.utils

import java.util.concurrent.TimeUnit

/**
 * Builds [ReportInterval]s from config values: milliseconds, or a count of seconds.
 */
object ReportIntervalMapper {
    /** A negative value gives null. */
    fun map(millis: Long): ReportInterval? = millis.takeIf { it >= 0 }?.let(::fromLong)

    fun fromLong(millis: Long) = ReportInterval(millis, TimeUnit.MILLISECONDS)

    fun fromCount(seconds: Int) = seconds(seconds)
}
