package co.brimevio.plus.analytics.session;

import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Action;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Logs the activity name and duration from the session flow as they are when run() executes, not
 * when the action was created.
 */
public final class ActivityDurationLogger implements Action {
    public final ActivityNameMapper nameMapper;

    @Override
    public final void run() {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = TuplesKt.to("Session Id", this.nameMapper.flow.sessionIdHolder.getSessionId());
        pairArr[1] = TuplesKt.to("Activity", CollectionsKt.last(this.nameMapper.flow.sessionFlow).name);
        pairArr[2] = TuplesKt.to("Duration", Long.valueOf(CollectionsKt.last(this.nameMapper.flow.sessionFlow).duration));
        BrimevioLogger.logger.debug("Session", "Activity duration was updated in the sessionFlow", pairArr);
    }

    public ActivityDurationLogger(ActivityNameMapper activityNameMapper) {
        this.nameMapper = activityNameMapper;
    }
}
