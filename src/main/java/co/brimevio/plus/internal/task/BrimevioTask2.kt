/*
 * Describes how a task is scheduled: the task class to run, its network requirement, and optional
 * data, tag, backoff policy and attempt limit.
 */
package co.brimevio.plus.internal.task

import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import co.brimevio.plus.internal.BrimevioConfigStore
import co.brimevio.plus.utils.ReportInterval
import kotlin.reflect.KClass

abstract class BrimevioTask2 {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var brimevioConfig: BrimevioConfigStore

    open fun getData(): ReportInterval? = null
    abstract fun getTaskClass(): KClass<out BrimevioTask>
    abstract fun getNetworkType(): NetworkType
    open fun getTag(): String? = null
    open fun getBackoffPolicy(): BackoffPolicy? = null
    /**
     * -1 is the same value RetryLimitChecker treats as no limit.
     */
    open fun getMaxAttempts(): Int = -1
}
