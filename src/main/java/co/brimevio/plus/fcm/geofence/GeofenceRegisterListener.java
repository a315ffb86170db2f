package co.brimevio.plus.fcm.geofence;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.u;

/**
 * Registration success passes true to the emitter; unlike removal, nothing is logged here.
 */
public final class GeofenceRegisterListener<TResult> implements OnSuccessListener {
    public final u emitter;

    public GeofenceRegisterListener(AddGeofenceSingle request, u emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object o) {
        emitter.b(Boolean.TRUE);
    }
}
