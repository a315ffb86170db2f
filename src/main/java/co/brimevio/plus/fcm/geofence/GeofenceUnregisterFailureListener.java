package co.brimevio.plus.fcm.geofence;

import io.reactivex.u;

/**
 * A failed geofence removal passes false to the emitter, the opposite of the success listener's
 * true.
 */
public final class GeofenceUnregisterFailureListener implements com.google.android.gms.tasks.b_2 {
    public final u emitter;

    public GeofenceUnregisterFailureListener(RemoveGeofenceSingle request, u emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a() {
        emitter.b(Boolean.FALSE);
    }
}
