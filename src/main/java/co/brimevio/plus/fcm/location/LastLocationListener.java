/*
 * Turns the play-services last-known-location success callback into a Maybe: it first logs what
 * was received, then either completes empty or emits the location.
 */
package co.brimevio.plus.fcm.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import co.brimevio.plus.utils.log.BrimevioLogger;

public final class LastLocationListener implements OnSuccessListener<Location> {

    public final io.reactivex.MaybeEmitter<Location> emitter;

    public LastLocationListener(io.reactivex.MaybeEmitter<Location> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Location o) {
        Location location = o;
        // Both log fields stay null when there is no location; otherwise Location reads as
        // latitude and longitude joined by one space, such as "52.5 13.4", and Time is getTime()
        // in milliseconds.
        BrimevioLogger.instance.d("FCM", "Last known location retrieved",
                kotlin.TuplesKt.to("Location", location == null ? null : location.getLatitude() + " " + location.getLongitude()),
                kotlin.TuplesKt.to("Time", location != null ? Long.valueOf(location.getTime()) : null)
        );

        // Null is never passed to the emitter as a value; it takes the onComplete() path instead.
        if (location == null) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(location);
        }
    }
}
