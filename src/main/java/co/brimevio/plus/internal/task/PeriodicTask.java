package co.brimevio.plus.internal.task;

import androidx.work.ExistingPeriodicWorkPolicy;

import co.brimevio.plus.utils.ReportInterval;

/**
 * A base class for periodic tasks in the framework.
 */
public abstract class PeriodicTask extends BrimevioTask {

    /**
     * The task policy to be used when the task is enqueued multiple times or the task is
     * already scheduled for execution.
     */
    public abstract ExistingPeriodicWorkPolicy getExistingPeriodicWorkPolicy();

    /**
     * The subclass supplies this value as a ReportInterval, the same type as the retry delay.
     */
    public abstract ReportInterval getInputData();

    /**
     * Interval to wait before a failed run is retried.
     */
    public abstract ReportInterval getRetryDelay();
}
