package co.brimevio.plus.analytics.session;

import co.brimevio.plus.analytics.FragmentInfo;
import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Action;
import kotlin.TuplesKt;

/**
 * Debug log after a fragment resume. The fragment is captured at construction, while the session
 * id is read at run time.
 */
public final class FragmentResumeLogger implements Action {
    public final ActivityUpdateMapper flow;
    public final FragmentInfo fragment;

    @Override
    public final void run() {
        BrimevioLogger.logger.debug("Session", "SessionFlow was updated due to fragment resume", TuplesKt.to("Session Id", this.flow.flow.sessionIdHolder.getSessionId()), TuplesKt.to("Fragment", this.fragment.fragmentName));
    }

    public FragmentResumeLogger(ActivityUpdateMapper activityUpdateMapper, FragmentInfo fragmentInfo) {
        this.flow = activityUpdateMapper;
        this.fragment = fragmentInfo;
    }
}
