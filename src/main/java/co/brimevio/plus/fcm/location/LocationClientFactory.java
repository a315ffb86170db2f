package co.brimevio.plus.fcm.location;

import android.content.Context;

/**
 * Each get() builds a new FusedLocationManager from the context and location client its providers
 * supply at that moment.
 */
public final class LocationClientFactory implements c.a.b_2<FusedLocationManager> {
    public final f.a.a_2<Context> contextProvider;
    public final f.a.a_2<com.google.android.gms.location.b_2> clientProvider;

    public LocationClientFactory(f.a.a_2<Context> contextProvider, f.a.a_2<com.google.android.gms.location.b_2> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public FusedLocationManager get() {
        return new FusedLocationManager(contextProvider.get(), clientProvider.get());
    }
}
