package co.brimevio.plus.utils

import java.util.concurrent.TimeUnit

/**
 * An amount of time (an interval, a timeout or a point in time since the epoch).
 */
class ReportInterval(val time: Long, val unit: TimeUnit) {
    fun toMillis(): Long = unit.toMillis(time)
}

fun seconds(seconds: Int) = ReportInterval(seconds.toLong(), TimeUnit.SECONDS)
