package co.brimevio.plus.fcm.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import co.brimevio.plus.utils.log.BrimevioLogger;

/**
 * Receives the last known location and logs its coordinates and time; both log fields are null
 * when no location is available.
 */
public final class LastLocationListener<TResult> implements OnSuccessListener {

    public final io.reactivex.j emitter;

    public LastLocationListener(io.reactivex.j emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object o) {
        Location location = (Location) o;
        BrimevioLogger.instance.d("FCM", "Last known location retrieved",
                kotlin.l.a("Location", location == null ? null : location.getLatitude() + " " + location.getLongitude()),
                kotlin.l.a("Time", location != null ? Long.valueOf(location.getTime()) : null)
        );

        // Null is never passed to the emitter as a value; it takes the d() path instead.
        if (location == null) {
            emitter.d();
        } else {
            emitter.b(location);
        }
    }
}
