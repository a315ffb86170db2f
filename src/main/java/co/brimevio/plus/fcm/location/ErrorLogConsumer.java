/*
 * RxJava error consumer that logs each Throwable at error level under the FCM tag; INSTANCE is one
 * shared, stateless copy.
 */
package co.brimevio.plus.fcm.location;

import co.brimevio.plus.utils.log.BrimevioLogger;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        BrimevioLogger.instance.e("FCM", throwable);
    }
}
