package co.brimevio.plus.analytics.session;

import co.brimevio.plus.utils.BrimevioStorage;

public final class ActivityTrackerProvider implements dagger.internal.Factory<SessionIdHolder> {
    public final javax.inject.Provider<BrimevioStorage> utilsProvider;

    public ActivityTrackerProvider(javax.inject.Provider<BrimevioStorage> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    @Override
    public SessionIdHolder get() {
        BrimevioStorage brimevioStorage = this.utilsProvider.get();
        return new SessionIdHolder(brimevioStorage);
    }
}
