package co.brimevio.plus.analytics.session;

import co.brimevio.plus.analytics.reach.ViewHistory;
import co.brimevio.plus.utils.IdGenerator;

import io.reactivex.functions.Action;

/**
 * Starts a fresh session. It empties the flow, replaces the session id and clears the activity
 * history.
 */
public final class SessionResetter implements Action {
    public final SessionManager session;

    @Override
    public final void run() {
        this.session.sessionFlow.clear();
        SessionIdHolder sessionIdHolder = this.session.sessionIdHolder;
        // The new id is stored, so later getSessionId calls return it.
        sessionIdHolder.setSessionId(IdGenerator.INSTANCE.generateId(16));
        ViewHistory viewHistory = ViewHistory.INSTANCE;
        // Only activities are cleared here. ViewHistory.fragments is left unchanged.
        ViewHistory.activities.clear();
    }

    public SessionResetter(SessionManager sessionManager) {
        this.session = sessionManager;
    }
}
