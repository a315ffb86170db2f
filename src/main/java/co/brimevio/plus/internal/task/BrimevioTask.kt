package co.brimevio.plus.internal.task

import androidx.work.Data
import androidx.work.ExistingWorkPolicy

/**
 * A task run in the background by [BrimevioTaskPerformer]; its options ([BrimevioTask2]) tell
 * [TaskScheduler] how to schedule it. Subclasses need a constructor without arguments.
 */
abstract class BrimevioTask : PerformableTask {

    /** Called once when a retry is turned into failure, see [RetryLimitChecker]. */
    open fun onMaximumRetriesReached(input: Data) {}

    /** When not null, the task is scheduled as unique work with this policy. */
    open fun getExistingWorkPolicy(): ExistingWorkPolicy? = null
}
