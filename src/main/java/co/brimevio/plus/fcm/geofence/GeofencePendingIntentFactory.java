package co.brimevio.plus.fcm.geofence;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Builds a new GeofenceManager on every get(), using the context and pending intent its providers
 * return at that moment.
 */
public final class GeofencePendingIntentFactory implements c.a.b_2<GeofenceManager> {
    public final f.a.a_2<Context> contextProvider;
    public final f.a.a_2<PendingIntent> pendingIntentProvider;

    public GeofencePendingIntentFactory(f.a.a_2<Context> contextProvider,
                                        f.a.a_2<PendingIntent> pendingIntentProvider) {
        this.contextProvider = contextProvider;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @Override
    public GeofenceManager get() {
        return new GeofenceManager(contextProvider.get(), pendingIntentProvider.get());
    }
}
