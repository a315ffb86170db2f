package co.brimevio.plus.analytics.session;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SessionDurationUpdater<V> implements Callable<Object> {
    public final SessionManager session;

    /**
     * The time elapsed since startTime is added to duration. For example, startTime 1000, now 4000
     * and duration 500 gives 3500.
     */
    public final void updateDuration() {
        CollectionsKt.last(this.session.sessionFlow).duration += this.session.clock.now() - CollectionsKt.last(this.session.sessionFlow).startTime;
        // Save runs after the increment, so the saved state includes it.
        this.session.sessionFlow.save();
    }

    @Override
    public Object call() {
        updateDuration();
        return Unit.INSTANCE;
    }

    public SessionDurationUpdater(SessionManager sessionManager) {
        this.session = sessionManager;
    }
}
