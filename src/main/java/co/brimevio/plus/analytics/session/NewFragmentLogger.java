package co.brimevio.plus.analytics.session;

import co.brimevio.plus.analytics.FragmentInfo;
import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Action;
import kotlin.TuplesKt;

/**
 * Trace-level log for a new fragment. The fragment is fixed at construction, while the session id
 * is read on each run.
 */
public final class NewFragmentLogger implements Action {
    public final FragmentFunnelTracker flow;
    public final FragmentInfo fragment;

    @Override
    public final void run() {
        BrimevioLogger.logger.trace("Session", "Reached a new fragment in session", TuplesKt.to("Session Id", this.flow.sessionManager.sessionIdHolder.getSessionId()), TuplesKt.to("Fragment", this.fragment.fragmentName));
    }

    public NewFragmentLogger(FragmentFunnelTracker fragmentFunnelTracker, FragmentInfo fragmentInfo) {
        this.flow = fragmentFunnelTracker;
        this.fragment = fragmentInfo;
    }
}
