package co.brimevio.plus.internal.task;

import androidx.work.ListenableWorker;

import co.brimevio.plus.utils.log.BrimevioLogger;

/**
 * Logs the task execution result
 */
public final class TaskResultLogger<T> implements io.reactivex.functions.Consumer<ListenableWorker.Result> {

    public final BrimevioTaskPerformer performer;
    public final String taskName;

    public TaskResultLogger(BrimevioTaskPerformer performer, String taskName) {
        this.performer = performer;
        this.taskName = taskName;
    }

    @Override
    public final void accept(ListenableWorker.Result result) {
        String resultName;
        // Retry is checked first, and any other Result subclass is logged as "Unknown" instead of
        // failing.
        if (result instanceof ListenableWorker.Result.Retry) resultName = "Retry";
        else if(result instanceof ListenableWorker.Result.Failure) resultName = "Failure";
        else if(result instanceof ListenableWorker.Result.Success) resultName = "Success";
        else resultName = "Unknown";

        // The id comes from performer.getId(), the same value the start log uses, so start and finish
        // entries can be matched.
        BrimevioLogger.instance.d("Task", "Task " + taskName + " finished with result " + resultName,
                kotlin.TuplesKt.to("Id", performer.getId().toString())
        );
    }
}
