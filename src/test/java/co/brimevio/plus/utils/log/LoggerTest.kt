/*
 * Checks both of the logger's paths on a TestScheduler. A single line must reach logcat with its
 * tag, level and data. A burst that shares a pending tag must be held back and flushed as one line
 * once its timeout passes.
 */
package co.brimevio.plus.utils.log

import android.app.Application
import android.util.Log
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {

    @Test
    fun lineReachesLogcatWithTagLevelAndData() {
        BrimevioLogger.warn("Messaging", "Parcel sending attempt failed", null, "Parcel Id" to "p1")

        val line = ShadowLog.getLogsForTag("Brimevio Messaging").single()
        assertEquals(Log.WARN, line.type)
        // The data pairs follow the message after two spaces, printed as a map.
        assertEquals("Parcel sending attempt failed  {Parcel Id=p1}", line.msg)
    }

    @Test
    fun burstOfOneTagIsFlushedAsOneBatch() {
        val scheduler = TestScheduler()
        val logger = Logger(scheduler)
        // The handler's first argument prefixes the tag, so its lines land under "Test Messaging".
        logger.handlers.add(LogcatHandler("Test", LogLevel.VERBOSE, false, true))

        for (i in 1..3) {
            Logger.LogBuilder(logger).tags("Messaging").message("Message $i").apply {
                tag = "pending"
                timeout = 100
                callback = { batch -> batch.message("${batch.messages().size} messages") }
            }.log()
        }
        scheduler.advanceTimeBy(50, TimeUnit.MILLISECONDS)
        assertEquals(0, ShadowLog.getLogsForTag("Test Messaging").size)

        // At 250 ms, past the 100 ms timeout, the callback turns the batch of three into one line.
        scheduler.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf("3 messages"), ShadowLog.getLogsForTag("Test Messaging").map { it.msg })
    }
}
