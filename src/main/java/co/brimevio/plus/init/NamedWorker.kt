/*
 * RxJava worker that wraps another worker. Each scheduled task, with its delay and unit, is
 * wrapped in an ErrorHandlingRunnable that is given this worker. Disposal and the disposed check
 * are passed unchanged to the inner worker.
 */
package co.brimevio.plus.init

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NamedWorker(
        @JvmField val name: String,
        val worker: Scheduler.Worker
) : Scheduler.Worker() {
    override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
        return worker.schedule(ErrorHandlingRunnable(this, run), delay, unit)
    }

    override fun dispose() {
        worker.dispose()
    }

    override fun isDisposed(): Boolean {
        return worker.isDisposed()
    }

}
