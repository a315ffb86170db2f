package co.brimevio.plus.fcm.geofence;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.u;

import kotlin.l;

import co.brimevio.plus.utils.log.BrimevioLogger;

/**
 * Completes a geofence removal by passing true to the emitter on success, after logging the
 * removed geofence id.
 */
public final class GeofenceUnregisterListener<TResult> implements OnSuccessListener {
    public final RemoveGeofenceSingle request;
    public final u emitter;

    public GeofenceUnregisterListener(RemoveGeofenceSingle request, u emitter) {
        this.request = request;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object o) {
        BrimevioLogger.instance.i("FCM", "Geofence has been unregistered", l.a("Id", request.geofenceId));
        emitter.b(Boolean.TRUE);
    }
}
