package co.brimevio.plus.analytics.goals;

import co.brimevio.plus.analytics.reach.GoalTracker;
import co.brimevio.plus.messaging.MessageSender2;

/**
 * Dependency provider that builds goal-related dependencies from the message sender and the
 * GoalTracker provider.
 */
public final class SessionFlowProvider implements c.a.b_2 {
    public final f.a.a_2<MessageSender2> messageSenderProvider;
    public final f.a.a_2<GoalTracker> sessionStoreProvider;

    public SessionFlowProvider(f.a.a_2<MessageSender2> messageSenderProvider, f.a.a_2<GoalTracker> sessionStoreProvider) {
        this.messageSenderProvider = messageSenderProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public Object get() {
        MessageSender2 messageSender2 = messageSenderProvider.get();
        GoalTracker sessionStore = sessionStoreProvider.get();
        return new GoalDependencies(messageSender2, sessionStore);
    }
}
