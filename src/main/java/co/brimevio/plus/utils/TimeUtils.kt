package co.brimevio.plus.utils

import java.util.concurrent.TimeUnit

class TimeUtils {
    companion object {
        /** The current time, as the time since the epoch. */
        fun now() = ReportInterval(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
    }
}
