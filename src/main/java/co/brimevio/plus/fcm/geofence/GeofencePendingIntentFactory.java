/*
 * Builds a GeofenceManager for dependency injection from two providers. Each get() asks the
 * context provider and then the PendingIntent provider for a value and passes both to a new
 * GeofenceManager, so no instance is cached here.
 */
package co.brimevio.plus.fcm.geofence;

import android.app.PendingIntent;
import android.content.Context;

public final class GeofencePendingIntentFactory implements dagger.internal.Factory<GeofenceManager> {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<PendingIntent> pendingIntentProvider;

    public GeofencePendingIntentFactory(javax.inject.Provider<Context> contextProvider,
                                        javax.inject.Provider<PendingIntent> pendingIntentProvider) {
        this.contextProvider = contextProvider;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @Override
    public GeofenceManager get() {
        return new GeofenceManager(contextProvider.get(), pendingIntentProvider.get());
    }
}
