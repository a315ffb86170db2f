// Stand-in for Google's geofencing service (Play services), which can't be had here: a GeofencingClient that keeps
// the geofences it is given, answers each request at once, and, on a test's own call to enter(), broadcasts the
// geofence entered through the PendingIntent it was added with, as Play services do.
package gms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Geofencing extends GeofencingClient {

    private final Context context;
    /** The geofences being watched, by request id. */
    public final Map<String, Geofence> geofences = new ConcurrentHashMap<>();
    private final Map<String, PendingIntent> receivers = new ConcurrentHashMap<>();

    public Geofencing(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent receiver) {
        for (Geofence geofence : request.getGeofences()) {
            geofences.put(geofence.getRequestId(), geofence);
            receivers.put(geofence.getRequestId(), receiver);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeGeofences(List<String> requestIds) {
        for (String id : requestIds) {
            geofences.remove(id);
            receivers.remove(id);
        }
        return Tasks.forResult(null);
    }

    /** The device enters the geofence of {@code requestId}. */
    public void enter(String requestId) throws PendingIntent.CanceledException {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofences.get(requestId)).writeToParcel(parcel, 0);
        ArrayList<byte[]> entered = new ArrayList<>();
        entered.add(parcel.marshall());
        parcel.recycle();
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", entered);
        receivers.get(requestId).send(context, 0, event);
    }
}
