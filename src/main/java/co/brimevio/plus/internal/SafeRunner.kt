package co.brimevio.plus.internal

import co.brimevio.plus.init.FunctionRunnable
import co.brimevio.plus.init.NamedScheduler
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The SDK's own thread ("cpu thread"): its work runs there one task at a time.
 */
object SafeRunner {
    const val THREAD_NAME = "Brimevio CPU"

    val executor: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor { task ->
        Thread(task, THREAD_NAME).apply { isDaemon = true }
    })

    fun cpuThread(): Scheduler = executor

    /** Runs [action] on the cpu thread; an error it throws is logged, not thrown. */
    fun execute(action: () -> Unit) {
        NamedScheduler("SafeRunner", executor).scheduleDirect(FunctionRunnable(action))
    }
}

fun cpuThread(): Scheduler = SafeRunner.cpuThread()
