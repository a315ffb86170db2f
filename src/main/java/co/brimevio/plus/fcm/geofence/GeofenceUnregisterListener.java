/*
 * On successful geofence removal, writes an info log under the FCM tag carrying the request's
 * geofenceId, then completes the emitter's Single with true. Logging comes first, so the entry is
 * written before downstream subscribers react.
 */
package co.brimevio.plus.fcm.geofence;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleEmitter;

import kotlin.TuplesKt;

import co.brimevio.plus.utils.log.BrimevioLogger;

public final class GeofenceUnregisterListener implements OnSuccessListener<Void> {
    public final RemoveGeofenceSingle request;
    public final SingleEmitter<Boolean> emitter;

    public GeofenceUnregisterListener(RemoveGeofenceSingle request, SingleEmitter<Boolean> emitter) {
        this.request = request;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Void o) {
        BrimevioLogger.instance.i("FCM", "Geofence has been unregistered", TuplesKt.to("Id", request.geofenceId));
        emitter.onSuccess(Boolean.TRUE);
    }
}
