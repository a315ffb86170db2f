package co.brimevio.plus.init;

import co.brimevio.plus.utils.ExceptionCatcher;
import co.brimevio.plus.utils.BrimevioUnhandledException;
import co.brimevio.plus.utils.log.BrimevioLogger;

/**
 * Wraps another {@link Runnable} and catches all errors thrown from within the wrapped
 * runnable.
 */
public final class ErrorHandlingRunnable implements Runnable {

    public final NamedWorker module;
    public final Runnable task;

    /**
     *
     * @param module The worker whose name is reported when the wrapped runnable fails
     * @param task The wrapped runnable
     */
    public ErrorHandlingRunnable(NamedWorker module, Runnable task) {
        this.module = module;
        this.task = task;
    }

    @Override
    public final void run() {
        ExceptionCatcher catcher = ExceptionCatcher.INSTANCE;
        String name = module.name;
        // Catches Throwable, not only Exception, so Errors thrown by the task are logged here and
        // never propagate out of run().
        try {
            task.run();
        } catch (Throwable e) {
            // The cause is wrapped in BrimevioUnhandledException and logged as fatal with the
            // worker's name; run() then returns normally.
            BrimevioLogger.instance.fatal("Unhandled error occurred in Notikit " + name, new BrimevioUnhandledException(e));
        }
    }
}
