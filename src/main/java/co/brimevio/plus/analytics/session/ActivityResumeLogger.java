package co.brimevio.plus.analytics.session;

import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Action;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Logs after an activity resume. The session id and last activity name are read when run()
 * executes, not at construction.
 */
public final class ActivityResumeLogger implements Action {
    public final ActivitySessionTracker flow;

    @Override
    public final void run() {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = TuplesKt.to("Session Id", this.flow.sessionManager.sessionIdHolder.getSessionId());
        pairArr[1] = TuplesKt.to("Last Activity", CollectionsKt.last(this.flow.sessionManager.sessionFlow).name);
        BrimevioLogger.logger.debug("Session", "SessionFlow was updated due to activity resume", pairArr);
    }

    public ActivityResumeLogger(ActivitySessionTracker activitySessionTracker) {
        this.flow = activitySessionTracker;
    }
}
