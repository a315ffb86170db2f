/*
 * Each accept() writes one Task-tagged error log with the throwable attached; for taskName "Sync"
 * the message reads "Error occurred in task Sync".
 */
package co.brimevio.plus.internal.task;

import co.brimevio.plus.utils.log.BrimevioLogger;

/**
 * Logs an error which has occurred during task execution
 */
public final class TaskErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {

    public final String taskName;

    public TaskErrorLogger(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public final void accept(Throwable throwable) {
        BrimevioLogger.instance.e("Task", "Error occurred in task " + taskName, throwable);
    }
}
