package co.brimevio.plus.analytics.session;

import co.brimevio.plus.utils.log.LogBuilder;
import co.brimevio.plus.utils.log.BrimevioLogger;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Logs the end of a session with its id and the whole session flow. The disposable argument is not
 * read.
 */
public final class SessionEndLogger<T> implements Consumer<io.reactivex.disposables.Disposable> {
    public final SessionManager session;

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) {
        LogBuilder logBuilder = BrimevioLogger.logger;
        Pair[] pairArr = new Pair[2];
        pairArr[0] = TuplesKt.to("Id", this.session.sessionIdHolder.getSessionId());
        pairArr[1] = TuplesKt.to("Flow", this.session.sessionFlow);
        // The flow object itself is passed to the logger, so its current contents go into the log
        // line.
        logBuilder.info("Analytics", "Session", "User session ended", pairArr);
    }

    public SessionEndLogger(SessionManager sessionManager) {
        this.session = sessionManager;
    }
}
