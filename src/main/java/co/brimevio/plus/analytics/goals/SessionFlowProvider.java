package co.brimevio.plus.analytics.goals;

import co.brimevio.plus.analytics.reach.GoalTracker;
import co.brimevio.plus.messaging.MessageSender2;

/**
 * Dependency provider that builds goal-related dependencies from the message sender and the
 * GoalTracker provider.
 */
public final class SessionFlowProvider implements dagger.internal.Factory<GoalDependencies> {
    public final javax.inject.Provider<MessageSender2> messageSenderProvider;
    public final javax.inject.Provider<GoalTracker> sessionStoreProvider;

    public SessionFlowProvider(javax.inject.Provider<MessageSender2> messageSenderProvider, javax.inject.Provider<GoalTracker> sessionStoreProvider) {
        this.messageSenderProvider = messageSenderProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public GoalDependencies get() {
        MessageSender2 messageSender2 = messageSenderProvider.get();
        GoalTracker sessionStore = sessionStoreProvider.get();
        return new GoalDependencies(messageSender2, sessionStore);
    }
}
