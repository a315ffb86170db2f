package co.brimevio.plus.analytics.session;

import co.brimevio.plus.analytics.reach.ViewHistory;
import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Action;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Trace-level log for reaching a new activity. The id and activity are read when run() executes.
 */
public final class NewActivityLogger implements Action {
    public final ActivityFunnelTracker flow;

    @Override
    public final void run() {
        BrimevioLogger.logger.trace("Session", "Reached a new activity in session", TuplesKt.to("Session Id", this.flow.sessionManager.sessionIdHolder.getSessionId()), TuplesKt.to("Activity", CollectionsKt.last(ViewHistory.activities)));
    }

    public NewActivityLogger(ActivityFunnelTracker activityFunnelTracker) {
        this.flow = activityFunnelTracker;
    }
}
