/*
 * Lists what the modules' components take from the core: the context, messaging, config, storage,
 * lifecycle and task pieces. component.CoreComponent implements it by forwarding to its own
 * get-methods.
 */
package co.brimevio.plus.di

import android.content.Context
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.TaskDependencies
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.HttpUtils

/**
 * The core component as the modules' components take it.
 */
interface CoreComponent {
    fun context(): Context
    fun httpUtils(): HttpUtils
    fun messageSender(): MessageSender2
    fun configPreferences(): ConfigPreferences
    /**
     * Whatever is returned here is what modules schedule their tasks with.
     */
    fun taskDependencies(): TaskDependencies
    fun appInfoUtils(): AppInfoUtils
    fun preferences(): BrimevioStorage
    fun brimevioLifecycle(): BrimevioLifecycle
    fun brimevioConfig(): BrimevioConfig
}
