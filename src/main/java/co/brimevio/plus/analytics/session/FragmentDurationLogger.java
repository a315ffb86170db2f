package co.brimevio.plus.analytics.session;

import co.brimevio.plus.analytics.FragmentInfo;
import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Action;
import kotlin.TuplesKt;

/**
 * Logs a fragment duration update. The fragment is fixed at construction, but the session id is
 * read each time run() executes.
 */
public final class FragmentDurationLogger implements Action {
    public final FragmentUpdateMapper flow;
    public final FragmentInfo fragment;

    @Override
    public final void run() {
        BrimevioLogger.logger.debug("Session", "Fragment duration was updated in the sessionFlow", TuplesKt.to("Session Id", this.flow.flow.sessionIdHolder.getSessionId()), TuplesKt.to("Fragment", this.fragment.fragmentName));
    }

    public FragmentDurationLogger(FragmentUpdateMapper fragmentUpdateMapper, FragmentInfo fragmentInfo) {
        this.flow = fragmentUpdateMapper;
        this.fragment = fragmentInfo;
    }
}
