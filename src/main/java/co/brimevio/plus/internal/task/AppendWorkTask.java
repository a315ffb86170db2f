/*
 * Subclasses inherit WorkManager's APPEND policy for unique work unless they override
 * getExistingWorkPolicy().
 */
package co.brimevio.plus.internal.task;

import androidx.work.ExistingWorkPolicy;

public abstract class AppendWorkTask extends BrimevioTask {
    public ExistingWorkPolicy getExistingWorkPolicy() {
        return ExistingWorkPolicy.APPEND;
    }
}
