package co.brimevio.plus.analytics.session;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.analytics.SessionStore;
import co.brimevio.plus.analytics.core.AnalyticsManager;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.task.TaskScheduler;
import co.brimevio.plus.messaging.MessageSender2;
import co.brimevio.plus.utils.AppInfoUtils;
import co.brimevio.plus.utils.BrimevioStorage;

/**
 * Dependency provider for SessionManager. It reads all nine providers on every get call and builds
 * a new manager each time.
 */
public final class SessionFlowFactory implements dagger.internal.Factory<SessionManager> {
    public final javax.inject.Provider<AnalyticsManager> analyticsProvider;
    public final javax.inject.Provider<MessageSender2> messageSenderProvider;
    public final javax.inject.Provider<BrimevioConfig> internalProvider;
    public final javax.inject.Provider<BrimevioLifecycle> lifecycleProvider;
    public final javax.inject.Provider<TaskScheduler> taskProvider;
    public final javax.inject.Provider<SessionStore> sessionStoreProvider;
    public final javax.inject.Provider<SessionIdHolder> sessionInfoProvider;
    public final javax.inject.Provider<AppInfoUtils> utilsProvider;
    public final javax.inject.Provider<BrimevioStorage> loggerProvider;

    /**
     * Note the names: loggerProvider supplies BrimevioStorage, internalProvider supplies BrimevioConfig
     * and sessionInfoProvider supplies SessionIdHolder.
     */
    public SessionFlowFactory(javax.inject.Provider<AnalyticsManager> analyticsProvider, javax.inject.Provider<MessageSender2> messageSenderProvider,
            javax.inject.Provider<BrimevioConfig> internalProvider, javax.inject.Provider<BrimevioLifecycle> lifecycleProvider, javax.inject.Provider<TaskScheduler> taskProvider,
            javax.inject.Provider<SessionStore> sessionStoreProvider, javax.inject.Provider<SessionIdHolder> sessionInfoProvider,
            javax.inject.Provider<AppInfoUtils> utilsProvider, javax.inject.Provider<BrimevioStorage> loggerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.messageSenderProvider = messageSenderProvider;
        this.internalProvider = internalProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.taskProvider = taskProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionInfoProvider = sessionInfoProvider;
        this.utilsProvider = utilsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SessionManager get() {
        AnalyticsManager analyticsManager = this.analyticsProvider.get();
        MessageSender2 messageSender2 = this.messageSenderProvider.get();
        BrimevioConfig brimevioConfig = this.internalProvider.get();
        BrimevioLifecycle brimevioLifecycle = this.lifecycleProvider.get();
        TaskScheduler taskScheduler = this.taskProvider.get();
        SessionStore sessionStore = this.sessionStoreProvider.get();
        SessionIdHolder sessionIdHolder = this.sessionInfoProvider.get();
        AppInfoUtils appInfoUtils = this.utilsProvider.get();
        BrimevioStorage brimevioStorage = this.loggerProvider.get();
        // The argument order must match the SessionManager constructor. Several parameters are
        // reference types, so a swap may not show up as a type error.
        return new SessionManager(analyticsManager, messageSender2, brimevioConfig, brimevioLifecycle, taskScheduler, sessionStore, sessionIdHolder, appInfoUtils, brimevioStorage);
    }
}
