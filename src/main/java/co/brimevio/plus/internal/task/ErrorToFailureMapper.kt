/*
 * Replaces any error with a failure Result, so the worker's Single ends with a result; the error
 * is dropped without logging.
 */
package co.brimevio.plus.internal.task

import androidx.work.ListenableWorker
import io.reactivex.functions.Function

internal object ErrorToFailureMapper : Function<Throwable, ListenableWorker.Result> {
    override fun apply(t: Throwable): ListenableWorker.Result {
        return ListenableWorker.Result.failure()
    }

}
