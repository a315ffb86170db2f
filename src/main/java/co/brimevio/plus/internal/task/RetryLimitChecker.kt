/*
 * Caps WorkManager retries. A retry Result passes through until the run count nears the limit
 * stored under "%max_attempts_count". At that point it calls onMaximumRetriesReached and returns
 * failure. Other results, and all results when no limit is stored, pass unchanged.
 */
package co.brimevio.plus.internal.task

import androidx.work.ListenableWorker
import co.brimevio.plus.utils.ThreadAssert
import io.reactivex.functions.Function

class RetryLimitChecker(private val performer: BrimevioTaskPerformer,
                        private val callback: BrimevioTask) : Function<ListenableWorker.Result, ListenableWorker.Result> {
    override fun apply(t: ListenableWorker.Result): ListenableWorker.Result {
        ThreadAssert.assertNotOnScheduler()
        // A retry turns into a failure once the configured attempt limit is reached
        return if (t == ListenableWorker.Result.retry() &&
                performer.inputData.getInt("%max_attempts_count", -1) != -1) {
            // runAttemptCount starts at 0. With a limit of 5, a run at count 2 gives 4 < 5 and may
            // retry, while a run at count 3 gives 5 >= 5 and fails, so at most four runs happen.
            if (performer.runAttemptCount + 2 >=
                    performer.inputData.getInt("%max_attempts_count", -1)) {
                // The callback fires once, on the run whose retry is turned into failure, and gets
                // the same input data.
                callback.onMaximumRetriesReached(performer.inputData)
                return ListenableWorker.Result.failure()
            }
            t
        } else t
    }
}
