/*
 * Runs a task that always asks for a retry through TaskScheduler, on a WorkManager that executes
 * synchronously, and steps each retry by hand to check the attempt limit. The test builds
 * WorkManager itself and schedules the options object. It then drives each run with startWork and
 * reads the state back through the tag BrimevioTaskPerformer uses.
 */
package co.brimevio.plus.internal.task

import android.app.Application
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.di.ContextModule
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSchedulerTest {

    /**
     * Every run returns retry, and the companion counter records each call to
     * onMaximumRetriesReached.
     */
    class RetryingTask : BrimevioTask() {
        override fun perform(input: Data): Single<ListenableWorker.Result> = Single.just(ListenableWorker.Result.retry())

        override fun onMaximumRetriesReached(input: Data) {
            limitsReached++
        }
    }

    object RetryingTaskOptions : BrimevioTask2() {
        override fun getTaskClass() = RetryingTask::class
        override fun getNetworkType() = NetworkType.NOT_REQUIRED
        /**
         * With this limit of 4, the test expects runs 1 and 2 to end in Retry and run 3 to end in
         * Failure.
         */
        override fun getMaxAttempts() = 4
    }

    @Test
    fun taskRetriesUnderItsAttemptLimitAndFailsPastIt() {
        // An executor that runs each job on the calling thread makes WorkManager's work finish
        // inside the calls that start it.
        val inline = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build()
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(inline), true)
        // Makes WorkManager.getInstance return this instance, so the SDK's scheduling goes through
        // it.
        WorkManagerImpl.setDelegate(workManager)
        val core = BrimevioComponent(ContextModule(app))

        // Runs at once (no delay, no network needed); the worker starts on the main thread
        TaskScheduler(core.getJobs()).scheduleTask(RetryingTaskOptions)
        ShadowLooper.idleMainLooper()
        fun work() = workManager.getWorkInfosByTag(BrimevioTaskPerformer::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(1, work().runAttemptCount)

        // Each retry, as the system's job scheduler runs it once its backoff has passed (an hour ago)
        fun retry() {
            val id = work().id.toString()
            // Backdating the period start by an hour puts the backoff wait in the past, so
            // startWork runs the work now.
            workManager.workDatabase.workSpecDao().setPeriodStartTime(id, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
            workManager.startWork(id)
            ShadowLooper.idleMainLooper()
        }
        retry()
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(2, work().runAttemptCount)
        assertEquals(0, limitsReached)
        retry()
        assertEquals(WorkInfo.State.FAILED, work().state)
        assertEquals(1, limitsReached)
        // Each "finished" log line carries its result between "result " and the two spaces that
        // come before the line's data.
        assertEquals(listOf("Retry", "Retry", "Failure"), ShadowLog.getLogsForTag("Brimevio Task")
                .map { it.msg }.filter { "finished" in it }.map { it.substringAfter("result ").substringBefore("  ") })
    }

    companion object {
        /**
         * Kept in the companion because the task instance is created outside the test; it is never
         * reset, so it counts across the whole process.
         */
        var limitsReached = 0
    }
}
