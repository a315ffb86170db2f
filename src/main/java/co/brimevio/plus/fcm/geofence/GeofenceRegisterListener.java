/*
 * Bridges a play-services task success callback to RxJava: when the geofence add succeeds, the
 * emitter's Single completes with true, and the Void result is ignored.
 */
package co.brimevio.plus.fcm.geofence;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

public final class GeofenceRegisterListener implements OnSuccessListener<Void> {
    public final SingleEmitter<Boolean> emitter;

    public GeofenceRegisterListener(AddGeofenceSingle request, SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void o) {
        emitter.onSuccess(Boolean.TRUE);
    }
}
