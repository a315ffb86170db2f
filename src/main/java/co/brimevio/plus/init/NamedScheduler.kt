/*
 * Scheduler that wraps another scheduler, so every worker it creates is a NamedWorker carrying
 * this scheduler's name.
 */
package co.brimevio.plus.init

import io.reactivex.Scheduler

class NamedScheduler(
        val name: String,
        val scheduler: Scheduler
) : Scheduler() {
    override fun createWorker(): Scheduler.Worker {
        return NamedWorker(name, scheduler.createWorker())
    }
}
