/*
 * Work is deferred: building a starter only stores its arguments, and the start log is written
 * when call() runs, just before task.perform(workerParams) is invoked and its Single returned
 * unchanged.
 */
package co.brimevio.plus.internal.task;

import androidx.work.ListenableWorker;

import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Logs the start of a task attempt and performs the task.
 */
public final class BrimevioTaskStarter implements Callable<Single<ListenableWorker.Result>> {

    /**
     * The performer supplies only the work id and attempt count that go into the log.
     */
    public final BrimevioTaskPerformer performer;
    public final String taskName;

    public final PerformableTask task;
    public final androidx.work.Data workerParams;

    public BrimevioTaskStarter(BrimevioTaskPerformer performer, String taskName, PerformableTask task, androidx.work.Data workerParams) {
        this.performer = performer;
        this.taskName = taskName;
        this.task = task;
        this.workerParams = workerParams;
    }

    @Override
    public final Single<ListenableWorker.Result> call() {
        // The attempt count is shown one-based: when performer.getRunAttemptCount() returns 0, the log reads
        // "Attempt 1".
        BrimevioLogger.instance.d("Task", "Task " + taskName + " started",
                kotlin.TuplesKt.to("Work Id", performer.getId().toString()),
                kotlin.TuplesKt.to("Attempt", Integer.valueOf(performer.getRunAttemptCount() + 1))
        );
        // Nothing is caught here, so an exception thrown by perform reaches the caller of call()
        // after the start log has already been written.
        return task.perform(workerParams);
    }
}
