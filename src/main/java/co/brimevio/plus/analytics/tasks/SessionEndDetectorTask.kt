package co.brimevio.plus.analytics.tasks

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import co.brimevio.plus.analytics.session.SessionEndLogger
import co.brimevio.plus.analytics.session.SessionInfoSender
import co.brimevio.plus.analytics.session.SessionManager
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.task.BrimevioTask
import co.brimevio.plus.internal.task.BrimevioTask2
import co.brimevio.plus.analytics.session.SessionResetter
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Run a while after the app went to the background: if it is still there, the session has ended,
 * its info goes upstream and a new session begins.
 */
class SessionEndDetectorTask : BrimevioTask() {
    override fun perform(input: Data): Single<ListenableWorker.Result> {
        val session = ComponentRegistry.getComponent(SessionManager::class.java)
                ?: throw ComponentNotAvailableException("analytics")
        if (session.analyticsManager.lifecycle.inForeground() || session.sessionFlow.isEmpty())
            return Single.just(ListenableWorker.Result.success())
        return Completable.fromCallable(SessionInfoSender(session))
                .doOnSubscribe(SessionEndLogger<Any>(session))
                .doOnComplete(SessionResetter(session))
                .toSingleDefault(ListenableWorker.Result.success())
    }

    /** A later detection replaces the one waiting. */
    override fun getExistingWorkPolicy() = ExistingWorkPolicy.REPLACE

    object Options : BrimevioTask2() {
        override fun getTaskClass() = SessionEndDetectorTask::class
        override fun getNetworkType() = NetworkType.NOT_REQUIRED
    }
}
