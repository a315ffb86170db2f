package co.brimevio.plus.fcm.geofence;

import com.google.android.gms.tasks.OnCanceledListener;

import io.reactivex.SingleEmitter;

/**
 * A cancelled geofence removal passes false to the emitter, the opposite of the success listener's
 * true.
 */
public final class GeofenceUnregisterFailureListener implements OnCanceledListener {
    public final SingleEmitter<Boolean> emitter;

    public GeofenceUnregisterFailureListener(RemoveGeofenceSingle request, SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onCanceled() {
        emitter.onSuccess(Boolean.FALSE);
    }
}
