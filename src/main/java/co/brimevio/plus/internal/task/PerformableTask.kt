package co.brimevio.plus.internal.task

import androidx.work.Data
import androidx.work.ListenableWorker
import io.reactivex.Single

interface PerformableTask {
    /** Does the task's work with the [input] it was scheduled with. */
    fun perform(input: Data): Single<ListenableWorker.Result>
}
