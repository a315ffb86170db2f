/*
 * Checks that an exception thrown by a task run through NamedScheduler is logged rather than lost.
 * It must appear as one Log.ASSERT line naming the scheduler, wrapped in
 * BrimevioUnhandledException with the original exception as its cause.
 */
package co.brimevio.plus.init

import android.app.Application
import android.util.Log
import co.brimevio.plus.utils.BrimevioUnhandledException
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NamedSchedulerTest {

    @Test
    fun errorOfAScheduledTaskIsLoggedWithTheSchedulerName() {
        val failure = IllegalStateException("boom")

        // Trampoline runs the task on this thread before scheduleDirect returns, so the log line
        // already exists when it is read next.
        NamedScheduler("Geofence", Schedulers.trampoline()).scheduleDirect { throw failure }

        val line = ShadowLog.getLogs().single { it.msg.contains("Geofence") }
        assertEquals(Log.ASSERT, line.type)
        assertTrue(line.throwable is BrimevioUnhandledException)
        assertEquals(failure, line.throwable.cause)
    }
}
