/*
 * Callable whose call() throws the exception given at construction on every call and never returns
 * a value.
 */
package co.brimevio.plus.fcm.geofence;

import java.util.concurrent.Callable;

public final class ThrowingCallable<V> implements Callable<V> {
    public final Exception e;

    public ThrowingCallable(Exception e) {
        this.e = e;
    }

    @Override
    public V call() throws Exception {
        throw e;
    }
}
