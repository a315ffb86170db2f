package co.brimevio.plus.utils

import co.brimevio.plus.internal.SafeRunner

object ThreadAssert {
    /** Fails when called on the SDK's own thread (the cpu thread of [SafeRunner]). */
    fun assertNotOnScheduler() {
        check(Thread.currentThread().name != SafeRunner.THREAD_NAME) {
            "This must not run on the ${SafeRunner.THREAD_NAME} thread"
        }
    }
}
