/*
 * Dagger factory for FusedLocationManager: each get() pulls a Context and then a
 * FusedLocationProviderClient from the providers and builds a new manager from them, keeping
 * nothing between calls.
 */
package co.brimevio.plus.fcm.location;

import android.content.Context;

public final class LocationClientFactory implements dagger.internal.Factory<FusedLocationManager> {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<com.google.android.gms.location.FusedLocationProviderClient> clientProvider;

    public LocationClientFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.google.android.gms.location.FusedLocationProviderClient> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public FusedLocationManager get() {
        return new FusedLocationManager(contextProvider.get(), clientProvider.get());
    }
}
