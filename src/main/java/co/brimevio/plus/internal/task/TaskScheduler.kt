package co.brimevio.plus.internal.task

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import co.brimevio.plus.utils.ReportInterval
import java.util.concurrent.TimeUnit

/**
 * Schedules [BrimevioTask]s on WorkManager; [BrimevioTaskPerformer] runs them.
 */
class TaskScheduler(private val dependencies: TaskDependencies) {

    /**
     * Schedules the task of [task], after [interval] when given. A [PeriodicTask] repeats every
     * its input interval; a task with an existing-work policy is unique work under its class name. [data] goes
     * in the task's input.
     */
    fun scheduleTask(task: BrimevioTask2, interval: ReportInterval? = null, vararg data: Pair<String, Any?>) {
        val taskClass = task.getTaskClass().java
        val input = toWorkData(TASK_CLASS to taskClass.name, "%max_attempts_count" to task.getMaxAttempts(), *data)
        val constraints = Constraints.Builder().setRequiredNetworkType(task.getNetworkType()).build()
        val performed = taskClass.newInstance()
        val workManager = WorkManager.getInstance(dependencies.context)
        if (performed is PeriodicTask) {
            val request = PeriodicWorkRequest.Builder(BrimevioTaskPerformer::class.java,
                    performed.inputData.toMillis(), TimeUnit.MILLISECONDS)
                    .setInputData(input).setConstraints(constraints)
            task.getBackoffPolicy()?.let { request.setBackoffCriteria(it, performed.retryDelay.toMillis(), TimeUnit.MILLISECONDS) }
            task.getTag()?.let { request.addTag(it) }
            workManager.enqueueUniquePeriodicWork(taskClass.name, performed.existingPeriodicWorkPolicy, request.build())
            return
        }
        val request = OneTimeWorkRequest.Builder(BrimevioTaskPerformer::class.java).setInputData(input).setConstraints(constraints)
        interval?.let { request.setInitialDelay(it.toMillis(), TimeUnit.MILLISECONDS) }
        task.getBackoffPolicy()?.let { request.setBackoffCriteria(it, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS) }
        task.getTag()?.let { request.addTag(it) }
        val policy = performed.getExistingWorkPolicy()
        if (policy != null) workManager.enqueueUniqueWork(taskClass.name, policy, request.build())
        else workManager.enqueue(request.build())
    }

    fun schedule(task: BrimevioTask2) = scheduleTask(task)

    companion object {
        /** The input key of the task's class name. */
        const val TASK_CLASS = "%task_class"
    }
}
