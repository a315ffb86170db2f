package co.brimevio.plus.fcm.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import co.brimevio.plus.fcm.geofence.FcmGeofenceReceiver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GeofencePendingIntentProvider(private val module: LocationModule,
                                    private val contextProvider: Provider<Context>) :
    Factory<PendingIntent> {

    override fun get(): PendingIntent {
        val context = contextProvider.get()

        val intent = Intent(context, FcmGeofenceReceiver::class.java)
        // Setting the package keeps the broadcast within this app.
        intent.`package` = context.packageName

        // Request code 0 with FLAG_UPDATE_CURRENT gives back the same PendingIntent each time,
        // with its extras updated, so all geofences share one receiver intent. It is mutable: Play
        // services add the geofencing event to it.
        return Preconditions.checkNotNull(
                PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
