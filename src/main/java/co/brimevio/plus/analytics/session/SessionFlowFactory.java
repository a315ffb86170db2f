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
public final class SessionFlowFactory implements c.a.b_2 {
    public final f.a.a_2<AnalyticsManager> analyticsProvider;
    public final f.a.a_2<MessageSender2> messageSenderProvider;
    public final f.a.a_2<BrimevioConfig> internalProvider;
    public final f.a.a_2<BrimevioLifecycle> lifecycleProvider;
    public final f.a.a_2<TaskScheduler> taskProvider;
    public final f.a.a_2<SessionStore> sessionStoreProvider;
    public final f.a.a_2<SessionIdHolder> sessionInfoProvider;
    public final f.a.a_2<AppInfoUtils> utilsProvider;
    public final f.a.a_2<BrimevioStorage> loggerProvider;

    /**
     * Note the names: loggerProvider supplies BrimevioStorage, internalProvider supplies BrimevioConfig
     * and sessionInfoProvider supplies SessionIdHolder.
     */
    public SessionFlowFactory(f.a.a_2<AnalyticsManager> analyticsProvider, f.a.a_2<MessageSender2> messageSenderProvider,
            f.a.a_2<BrimevioConfig> internalProvider, f.a.a_2<BrimevioLifecycle> lifecycleProvider, f.a.a_2<TaskScheduler> taskProvider,
            f.a.a_2<SessionStore> sessionStoreProvider, f.a.a_2<SessionIdHolder> sessionInfoProvider,
            f.a.a_2<AppInfoUtils> utilsProvider, f.a.a_2<BrimevioStorage> loggerProvider) {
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
    public Object get() {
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
