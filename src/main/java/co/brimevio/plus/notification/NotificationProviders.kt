/*
 * Dagger-style factories for the notification classes. Each holds a javax.inject.Provider per
 * constructor argument, and every get builds a new instance, asking each provider once, in the
 * constructor's order. None keeps what it built, so whether instances are shared depends only on
 * the providers passed in.
 */
package co.brimevio.plus.notification

import android.content.Context
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.internal.task.TaskDependencies
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.notification.icon.ContextHolder
import co.brimevio.plus.notification.icon.WakeLockHolder
import co.brimevio.plus.utils.AppInfoUtils
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.FileDownloader
import dagger.internal.Factory
import javax.inject.Provider

class NotificationBuilderProvider(
        private val context: Provider<Context>, private val repository: Provider<NotificationRepository>,
        private val messageSender: Provider<MessageSender2>, private val contextHolder: Provider<ContextHolder>,
        private val configPreferences: Provider<ConfigPreferences>
) : Factory<NotificationBuilder> {
    /**
     * Building a NotificationBuilder only stores its arguments; the channel is created later, in
     * build.
     */
    override fun get() = NotificationBuilder(context.get(), repository.get(), messageSender.get(), contextHolder.get(),
            configPreferences.get())
}

/**
 * Arguments are passed by position; since each of the fifteen parameters has its own type, a
 * swapped order fails to compile.
 */
class NotificationCtrlProvider(
        private val context: Provider<Context>, private val sync: Provider<NotificationSync>,
        private val statusReporter: Provider<NotificationStatusReporter>,
        private val tracker: Provider<NotificationInteractionTracker>, private val wakeLock: Provider<WakeLockHolder>,
        private val tasks: Provider<TaskDependencies>, private val configPreferences: Provider<ConfigPreferences>,
        private val repository: Provider<NotificationRepository>, private val store: Provider<ScheduledNotificationStore>,
        private val errorHandler: Provider<NotificationErrorHandler>, private val lifecycle: Provider<BrimevioLifecycle>,
        private val appInfo: Provider<AppInfoUtils>, private val downloader: Provider<FileDownloader>,
        private val config: Provider<BrimevioConfig>, private val storage: Provider<BrimevioStorage>
) : Factory<NotificationCtrl> {
    /**
     * A controller built here starts with a null listener, so a listener set on an earlier
     * instance is not carried over.
     */
    override fun get() = NotificationCtrl(context.get(), sync.get(), statusReporter.get(), tracker.get(), wakeLock.get(),
            tasks.get(), configPreferences.get(), repository.get(), store.get(), errorHandler.get(), lifecycle.get(),
            appInfo.get(), downloader.get(), config.get(), storage.get())
}

class NotificationErrorHandlerProvider(private val config: Provider<BrimevioConfig>,
                                       private val storage: Provider<BrimevioStorage>,
                                       private val configPreferences: Provider<ConfigPreferences>) : Factory<NotificationErrorHandler> {
    override fun get() = NotificationErrorHandler(config.get(), storage.get(), configPreferences.get())
}

/**
 * The same store type also feeds NotificationCtrl through NotificationCtrlProvider; whether both
 * get one instance rests on the store provider given to each.
 */
class NotificationInteractionTrackerProvider(
        private val messageSender: Provider<MessageSender2>, private val repository: Provider<NotificationRepository>,
        private val storage: Provider<BrimevioStorage>, private val store: Provider<ScheduledNotificationStore>
) : Factory<NotificationInteractionTracker> {
    /**
     * Each tracker built here starts with an empty pendingStats map, so times recorded through one
     * tracker are not seen through another.
     */
    override fun get() = NotificationInteractionTracker(messageSender.get(), repository.get(), storage.get(), store.get())
}

class NotificationRepositoryProvider(private val context: Provider<Context>,
                                     private val storage: Provider<BrimevioStorage>) : Factory<NotificationRepository> {
    override fun get() = NotificationRepository(context.get(), storage.get())
}

class NotificationStatusReporterProvider(private val messageSender: Provider<MessageSender2>,
                                         private val errorHandler: Provider<NotificationErrorHandler>) : Factory<NotificationStatusReporter> {
    override fun get() = NotificationStatusReporter(messageSender.get(), errorHandler.get())
}

class NotificationSyncProvider(
        private val context: Provider<Context>, private val repository: Provider<NotificationRepository>,
        private val errorHandler: Provider<NotificationErrorHandler>, private val downloader: Provider<FileDownloader>,
        private val config: Provider<BrimevioConfig>, private val configPreferences: Provider<ConfigPreferences>
) : Factory<NotificationSync> {
    /**
     * NotificationSync gets its error handler and repository from these providers, which are
     * separate from the controller's unless the providers return shared instances.
     */
    override fun get() = NotificationSync(context.get(), repository.get(), errorHandler.get(), downloader.get(),
            config.get(), configPreferences.get())
}

class ScheduledNotificationStoreProvider(private val appInfo: Provider<AppInfoUtils>,
                                         private val storage: Provider<BrimevioStorage>) : Factory<ScheduledNotificationStore> {
    /**
     * Building a store reads and parses the persisted JSON at once, so each get reloads the
     * scheduled notifications from storage.
     */
    override fun get() = ScheduledNotificationStore(appInfo.get(), storage.get())
}
