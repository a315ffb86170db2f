package co.brimevio.plus.analytics.session;

import co.brimevio.plus.utils.BrimevioStorage;

public final class ActivityTrackerProvider implements c.a.b_2 {
    public final f.a.a_2<BrimevioStorage> utilsProvider;

    public ActivityTrackerProvider(f.a.a_2<BrimevioStorage> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    @Override
    public Object get() {
        BrimevioStorage brimevioStorage = this.utilsProvider.get();
        return new SessionIdHolder(brimevioStorage);
    }
}
