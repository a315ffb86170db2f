/*
 * Returns the given Single unchanged, for places that need a function over the Result stream but
 * no change to it.
 */
package co.brimevio.plus.internal.task

import androidx.work.ListenableWorker
import io.reactivex.Single
import io.reactivex.functions.Function

internal object ResultPassThrough : Function<Single<ListenableWorker.Result>, Single<ListenableWorker.Result>> {
    override fun apply(o: Single<ListenableWorker.Result>): Single<ListenableWorker.Result> {
        return o
    }
}
