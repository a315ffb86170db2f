/*
 * Wires the notification feature's objects for dependency injection on top of a CoreComponent. The
 * constructor stores the core component and calls initialize(), which builds a graph of providers;
 * the inject methods fill fields of services, activities and tasks, and the get and create methods
 * hand out objects. Objects behind DoubleCheck providers are created on first use and then shared
 * by every caller of this component, while the others are built anew on each request here. Values
 * from the core component are fetched on each use and null-checked, so a missing core value fails
 * with a NullPointerException at that point.
 */
package co.brimevio.plus.notification.di;

import android.content.Context;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.di.CoreComponent;
import co.brimevio.plus.internal.ConfigPreferences;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.task.TaskDependencies;
import co.brimevio.plus.messaging.MessageSender2;
import co.brimevio.plus.notification.NotificationActionService;
import co.brimevio.plus.notification.NotificationAppInstaller;
import co.brimevio.plus.notification.NotificationBuilder;
import co.brimevio.plus.notification.NotificationBuilderProvider;
import co.brimevio.plus.notification.NotificationCtrl;
import co.brimevio.plus.notification.NotificationCtrlProvider;
import co.brimevio.plus.notification.NotificationErrorHandler;
import co.brimevio.plus.notification.NotificationErrorHandlerProvider;
import co.brimevio.plus.notification.NotificationInteractionTracker;
import co.brimevio.plus.notification.NotificationInteractionTrackerProvider;
import co.brimevio.plus.notification.NotificationPublisher;
import co.brimevio.plus.notification.NotificationRepository;
import co.brimevio.plus.notification.NotificationRepositoryProvider;
import co.brimevio.plus.notification.NotificationStatusReporter;
import co.brimevio.plus.notification.NotificationStatusReporterProvider;
import co.brimevio.plus.notification.NotificationSync;
import co.brimevio.plus.notification.NotificationSyncProvider;
import co.brimevio.plus.notification.ScheduledNotificationStore;
import co.brimevio.plus.notification.ScheduledNotificationStoreProvider;
import co.brimevio.plus.notification.adapters.ActionDependencies;
import co.brimevio.plus.notification.adapters.ActionDependenciesProvider;
import co.brimevio.plus.notification.handlers.NotificationHandlerDependencies;
import co.brimevio.plus.notification.icon.ContextHolder;
import co.brimevio.plus.notification.icon.ContextHolderProvider;
import co.brimevio.plus.notification.icon.WakeLockHolder;
import co.brimevio.plus.notification.icon.WakeLockHolderProvider;
import co.brimevio.plus.notification.tasks.NotificationBuildTask;
import co.brimevio.plus.notification.ui.PopupDialogActivity;
import co.brimevio.plus.notification.ui.WebViewActivity;
import co.brimevio.plus.utils.AppInfoUtils;
import co.brimevio.plus.utils.FileDownloader;
import co.brimevio.plus.utils.FileDownloaderProvider;
import co.brimevio.plus.utils.HttpUtils;
import co.brimevio.plus.utils.BrimevioStorage;

public final class NotificationComponent implements NotificationComponent2 {
    /**
     * The core component every shared value comes from; the getters and the nested adapter
     * providers query it on each use rather than caching its results.
     */
    public final CoreComponent component;
    public javax.inject.Provider<Context> contextProvider;
    /**
     * Supplies the one shared NotificationErrorHandler, which is also handed to the sync, status
     * reporter and controller providers and to every reporter this component creates.
     */
    public javax.inject.Provider<NotificationErrorHandler> notificationBuilderProvider;
    public javax.inject.Provider<NotificationRepository> repositoryProvider;
    public javax.inject.Provider<ScheduledNotificationStore> notificationSettingsProvider;
    /**
     * Supplies the shared NotificationInteractionTracker used by action-service injection, the
     * controller provider and the app installer.
     */
    public javax.inject.Provider<NotificationInteractionTracker> notificationInstallerProvider;
    public javax.inject.Provider<NotificationSync> notificationSyncProvider;
    public javax.inject.Provider<NotificationStatusReporter> notificationReporterProvider;
    public javax.inject.Provider<NotificationCtrl> notificationControllerProvider;
    public javax.inject.Provider<NotificationBuilder> notificationBuildProvider;
    public javax.inject.Provider<FileDownloader> fileDownloaderProvider;
    /**
     * Supplies the shared ActionDependencies given to the action service and the popup dialog
     * activity.
     */
    public javax.inject.Provider<ActionDependencies> dialogProvider;
    public javax.inject.Provider<BrimevioStorage> preferencesProvider;
    /**
     * Supplies ContextHolder objects without DoubleCheck; only the NotificationBuilder provider
     * takes it.
     */
    public javax.inject.Provider<ContextHolder> statusProvider;
    public javax.inject.Provider<HttpUtils> httpUtilsProvider;
    public javax.inject.Provider<TaskDependencies> taskProvider;
    public javax.inject.Provider<BrimevioConfig> internalHandlerProvider;
    /**
     * Supplies WakeLockHolder objects without DoubleCheck; only the controller provider takes it.
     */
    public javax.inject.Provider<WakeLockHolder> actionProvider;
    public javax.inject.Provider<ConfigPreferences> moduleSettingsProvider;
    public javax.inject.Provider<AppInfoUtils> utilsProvider;
    public javax.inject.Provider<MessageSender2> messagingProvider;
    public javax.inject.Provider<BrimevioLifecycle> lifecycleProvider;

    /**
     * initialize() has to run inside the constructor because every inject and get method reads the
     * provider fields it assigns.
     */
    public NotificationComponent(CoreComponent coreComponent) {
        this.component = coreComponent;
        this.initialize(coreComponent);
    }

    /**
     * Order matters: each provider is built after the providers it receives, because their
     * constructors take the current field values, and one created too early would capture null.
     * Building these providers creates no notification object yet; that happens on the first
     * get().
     */
    public final void initialize(final CoreComponent coreComponent) {
        this.contextProvider = new ContextProvider(coreComponent);
        this.preferencesProvider = new PreferencesProvider(coreComponent);
        // DoubleCheck caches the first object its inner provider creates and returns it on every
        // later get(), so one NotificationRepository serves the sync, tracker, controller, builder
        // and publisher paths.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(new NotificationRepositoryProvider(this.contextProvider, this.preferencesProvider));
        this.internalHandlerProvider = new InternalHolderProvider(coreComponent);
        this.moduleSettingsProvider = new InternalSettingsProvider(coreComponent);
        this.notificationBuilderProvider = dagger.internal.DoubleCheck.provider(new NotificationErrorHandlerProvider(this.internalHandlerProvider, this.preferencesProvider, this.moduleSettingsProvider));
        this.httpUtilsProvider = new HttpUtilsProvider(coreComponent);
        // Not wrapped in DoubleCheck, so this component adds no sharing for FileDownloader;
        // createFileDownloader() below builds its own directly from the core component instead of
        // using this provider.
        this.fileDownloaderProvider = FileDownloaderProvider.create(this.contextProvider, this.httpUtilsProvider);
        // NotificationSync and the status reporter provider on the next lines are left without
        // DoubleCheck and are consumed only by the controller provider.
        this.notificationSyncProvider = new NotificationSyncProvider(this.contextProvider, this.repositoryProvider, this.notificationBuilderProvider, this.fileDownloaderProvider, this.internalHandlerProvider, this.moduleSettingsProvider);
        this.messagingProvider = new MessagingProvider(coreComponent);
        this.notificationReporterProvider = new NotificationStatusReporterProvider(this.messagingProvider, this.notificationBuilderProvider);
        this.utilsProvider = new UtilsProvider(coreComponent);
        // The shared ScheduledNotificationStore is created before the tracker provider, which
        // receives it, so the tracker and getNotificationSettings() draw from the same memoized
        // store.
        this.notificationSettingsProvider = dagger.internal.DoubleCheck.provider(new ScheduledNotificationStoreProvider(this.utilsProvider, this.preferencesProvider));
        this.notificationInstallerProvider = dagger.internal.DoubleCheck.provider(new NotificationInteractionTrackerProvider(this.messagingProvider, this.repositoryProvider, this.preferencesProvider, this.notificationSettingsProvider));
        this.actionProvider = new WakeLockHolderProvider(this.contextProvider);
        this.taskProvider = new TaskRunnerProvider(coreComponent);
        this.lifecycleProvider = new BrimevioLifecycleProvider(coreComponent);
        // The controller provider takes fifteen dependencies and is shared; every provider it
        // receives must already be assigned, which is why it comes after lifecycleProvider.
        this.notificationControllerProvider = dagger.internal.DoubleCheck.provider(new NotificationCtrlProvider(this.contextProvider, this.notificationSyncProvider, this.notificationReporterProvider, this.notificationInstallerProvider, this.actionProvider, this.taskProvider, this.moduleSettingsProvider, this.repositoryProvider, this.notificationSettingsProvider, this.notificationBuilderProvider, this.lifecycleProvider, this.utilsProvider, this.fileDownloaderProvider, this.internalHandlerProvider, this.preferencesProvider));
        this.statusProvider = new ContextHolderProvider(this.contextProvider);
        // statusProvider is assigned just before this line because only the NotificationBuilder
        // provider uses it.
        this.notificationBuildProvider = dagger.internal.DoubleCheck.provider(new NotificationBuilderProvider(this.contextProvider, this.repositoryProvider, this.messagingProvider, this.statusProvider, this.moduleSettingsProvider));
        this.dialogProvider = dagger.internal.DoubleCheck.provider(new ActionDependenciesProvider(this.moduleSettingsProvider, this.contextProvider));
    }

    /**
     * Builds a new FileDownloader on every call from the core component's context and HttpUtils;
     * checkNotNull throws NullPointerException with the given message if either is null.
     */
    public final FileDownloader createFileDownloader() {
        return new FileDownloader((Context)dagger.internal.Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method"), (HttpUtils)dagger.internal.Preconditions.checkNotNull(this.component.httpUtils(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call yields a new reporter, but all of them share the one NotificationErrorHandler from
     * notificationBuilderProvider.
     */
    public final NotificationStatusReporter createNotificationStatusReporter() {
        return new NotificationStatusReporter((MessageSender2)dagger.internal.Preconditions.checkNotNull(this.component.messageSender(), "Cannot return null from a non-@Nullable component method"), (NotificationErrorHandler)this.notificationBuilderProvider.get());
    }

    @Override
    public void injectNotificationActionService(NotificationActionService service) {
        service.configPreferences = (ConfigPreferences) dagger.internal.Preconditions.checkNotNull(this.component.configPreferences(), "Cannot return null from a non-@Nullable component method");
        service.context = (Context) dagger.internal.Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method");
        dagger.internal.Preconditions.checkNotNull(this.component.messageSender(), "Cannot return null from a non-@Nullable component method");
        service.actionDependencies = (ActionDependencies)this.dialogProvider.get();
        service.notificationInteractionTracker = (NotificationInteractionTracker)this.notificationInstallerProvider.get();
    }

    @Override
    public void injectPopupDialogActivity(PopupDialogActivity activity) {
        activity.configPreferences = (ConfigPreferences) dagger.internal.Preconditions.checkNotNull(this.component.configPreferences(), "Cannot return null from a non-@Nullable component method");
        dagger.internal.Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method");
        activity.actionDependencies = (ActionDependencies)this.dialogProvider.get();
        activity.messageSender = (MessageSender2) dagger.internal.Preconditions.checkNotNull(this.component.messageSender(), "Cannot return null from a non-@Nullable component method");
        activity.fileDownloader = this.createFileDownloader();
    }

    @Override
    public void injectWebViewActivity(WebViewActivity activity) {
        activity.configPreferences = (ConfigPreferences) dagger.internal.Preconditions.checkNotNull(this.component.configPreferences(), "Cannot return null from a non-@Nullable component method");
        activity.messageSender = (MessageSender2) dagger.internal.Preconditions.checkNotNull(this.component.messageSender(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectNotificationBuildTask(NotificationBuildTask task) {
        task.notificationController = (NotificationCtrl)this.notificationControllerProvider.get();
        task.notificationErrorHandler = (NotificationErrorHandler)this.notificationBuilderProvider.get();
        task.notificationStatusReporter = this.createNotificationStatusReporter();
        task.moshi = (ConfigPreferences) dagger.internal.Preconditions.checkNotNull(this.component.configPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NotificationHandlerDependencies createNotificationFactory() {
        return new NotificationHandlerDependencies((MessageSender2) dagger.internal.Preconditions.checkNotNull(this.component.messageSender(), "Cannot return null from a non-@Nullable component method"), (NotificationCtrl)this.notificationControllerProvider.get(), this.createNotificationStatusReporter());
    }

    @Override
    public NotificationBuilder getNotificationBuilder() {
        return (NotificationBuilder)this.notificationBuildProvider.get();
    }

    @Override
    public NotificationPublisher getNotificationPublisher() {
        return new NotificationPublisher((NotificationCtrl)this.notificationControllerProvider.get(), this.createFileDownloader(), (NotificationRepository)this.repositoryProvider.get());
    }

    @Override
    public NotificationCtrl getNotificationController() {
        return (NotificationCtrl)this.notificationControllerProvider.get();
    }

    @Override
    public ScheduledNotificationStore getNotificationSettings() {
        return (ScheduledNotificationStore)this.notificationSettingsProvider.get();
    }

    @Override
    public NotificationAppInstaller getNotificationAppInstaller() {
        Object companion = NotificationAppInstaller.Companion;
        return new NotificationAppInstaller(
                (Context)dagger.internal.Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method"),
                (NotificationInteractionTracker)this.notificationInstallerProvider.get(),
                (TaskDependencies)dagger.internal.Preconditions.checkNotNull(this.component.taskDependencies(), "Cannot return null from a non-@Nullable component method"),
                (AppInfoUtils)dagger.internal.Preconditions.checkNotNull(this.component.appInfoUtils(), "Cannot return null from a non-@Nullable component method"),
                (BrimevioStorage)dagger.internal.Preconditions.checkNotNull(this.component.preferences(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public ConfigPreferences getInternalSettings() {
        return (ConfigPreferences) dagger.internal.Preconditions.checkNotNull(this.component.configPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BrimevioLifecycle getBrimevioLifecycle() {
        return (BrimevioLifecycle) dagger.internal.Preconditions.checkNotNull(this.component.brimevioLifecycle(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each nested provider adapts one CoreComponent accessor to javax.inject.Provider: get()
     * queries the component every time, caches nothing, and throws NullPointerException with the
     * shared message when the accessor returns null.
     */
    public static class ContextProvider implements javax.inject.Provider<Context> {
        public final CoreComponent component;

        public ContextProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public Context get() {
            return (Context) dagger.internal.Preconditions.checkNotNull(this.component.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core BrimevioStorage; initialize() wires it into the repository, error
     * handler, scheduled store, tracker and controller providers.
     */
    public static class PreferencesProvider implements javax.inject.Provider<BrimevioStorage> {
        public final CoreComponent component;

        public PreferencesProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public BrimevioStorage get() {
            return (BrimevioStorage) dagger.internal.Preconditions.checkNotNull(this.component.preferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core BrimevioConfig, consumed by the error handler, sync and controller
     * providers.
     */
    public static class InternalHolderProvider implements javax.inject.Provider<BrimevioConfig> {
        public final CoreComponent component;

        public InternalHolderProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public BrimevioConfig get() {
            return (BrimevioConfig) dagger.internal.Preconditions.checkNotNull(this.component.brimevioConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core ConfigPreferences; the error handler, sync, controller, builder and
     * ActionDependencies providers receive it.
     */
    public static class InternalSettingsProvider implements javax.inject.Provider<ConfigPreferences> {
        public final CoreComponent component;

        public InternalSettingsProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public ConfigPreferences get() {
            return (ConfigPreferences) dagger.internal.Preconditions.checkNotNull(this.component.configPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core HttpUtils; only the FileDownloader provider in initialize() takes it.
     */
    public static class HttpUtilsProvider implements javax.inject.Provider<HttpUtils> {
        public final CoreComponent component;

        public HttpUtilsProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public HttpUtils get() {
            return (HttpUtils) dagger.internal.Preconditions.checkNotNull(this.component.httpUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core MessageSender2, given to the status reporter, tracker and builder
     * providers.
     */
    public static class MessagingProvider implements javax.inject.Provider<MessageSender2> {
        public final CoreComponent component;

        public MessagingProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public MessageSender2 get() {
            return (MessageSender2) dagger.internal.Preconditions.checkNotNull(this.component.messageSender(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core AppInfoUtils, used by the scheduled-notification store and controller
     * providers.
     */
    public static class UtilsProvider implements javax.inject.Provider<AppInfoUtils> {
        public final CoreComponent component;

        public UtilsProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public AppInfoUtils get() {
            return (AppInfoUtils) dagger.internal.Preconditions.checkNotNull(this.component.appInfoUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core TaskDependencies, consumed only by the controller provider.
     */
    public static class TaskRunnerProvider implements javax.inject.Provider<TaskDependencies> {
        public final CoreComponent component;

        public TaskRunnerProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public TaskDependencies get() {
            return (TaskDependencies) dagger.internal.Preconditions.checkNotNull(this.component.taskDependencies(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the core BrimevioLifecycle, consumed only by the controller provider.
     */
    public static class BrimevioLifecycleProvider implements javax.inject.Provider<BrimevioLifecycle> {
        public final CoreComponent component;

        public BrimevioLifecycleProvider(CoreComponent coreComponent) {
            this.component = coreComponent;
        }

        @Override
        public BrimevioLifecycle get() {
            return (BrimevioLifecycle) dagger.internal.Preconditions.checkNotNull(this.component.brimevioLifecycle(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
