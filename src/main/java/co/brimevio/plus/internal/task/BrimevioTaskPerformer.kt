package co.brimevio.plus.internal.task

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The WorkManager worker that runs every [BrimevioTask]: it builds the task named in its input
 * (see [TaskScheduler]) and performs it.
 */
class BrimevioTaskPerformer(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        createWork().subscribeOn(Schedulers.from(backgroundExecutor)).subscribe({ future.set(it) }, { future.setException(it) })
        return future
    }

    /**
     * Logs the start, performs the task, turns a retry past the attempt limit into failure and
     * logs the result; an error is logged and ends in failure.
     */
    fun createWork(): Single<Result> {
        val task = Class.forName(inputData.getString(TaskScheduler.TASK_CLASS)!!).newInstance() as BrimevioTask
        val taskName = task.javaClass.simpleName
        return Single.fromCallable(BrimevioTaskStarter(this, taskName, task, inputData))
                .flatMap(ResultPassThrough)
                .map(RetryLimitChecker(this, task))
                .doOnSuccess(TaskResultLogger<Result>(this, taskName))
                .doOnError(TaskErrorLogger<Result>(taskName))
                .onErrorReturn(ErrorToFailureMapper)
    }
}
