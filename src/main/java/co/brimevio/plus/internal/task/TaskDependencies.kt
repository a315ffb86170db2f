package co.brimevio.plus.internal.task

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.utils.BrimevioStorage

/**
 * What scheduling background tasks needs: the app's context, the SDK's config and storage.
 */
class TaskDependencies(val context: Context, val config: BrimevioConfig, val storage: BrimevioStorage)

/** The core component hands the task dependencies out as its job dispatcher. */
typealias JobDispatcher = TaskDependencies
