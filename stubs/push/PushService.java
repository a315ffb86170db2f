// Stand-in for the push service (FCM) that carries the SDK's messages both ways, and for the SDK's server behind
// it, which can't be had here: a courier that records each parcel the SDK sends upstream (as the JSON the server
// would get) and fails while a test's own call says so, and deliver(), through which a test hands the SDK a message
// from its server as the push service would.
package push;

import co.brimevio.plus.component.CoreComponent;
import co.brimevio.plus.internal.ComponentRegistry;
import co.brimevio.plus.messaging.Courier;
import co.brimevio.plus.messaging.CourierLounge;
import co.brimevio.plus.messaging.Parcel;
import co.brimevio.plus.messaging.parcels.RawDownstreamMessage;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import okio.Buffer;

public class PushService implements Courier {

    /** The token the push service knows this device by. */
    public static final String TOKEN = "push-token-1";

    /** The JSON of each parcel the server got, in order. */
    public final List<String> parcels = new CopyOnWriteArrayList<>();
    /** How often the SDK said the server has registered the device. */
    public volatile int registrations;
    private volatile boolean failing;

    /** Joins the SDK as its courier. */
    public PushService start() {
        CourierLounge.register(this);
        return this;
    }

    /** While true, the server can't be reached: every parcel fails. */
    public void fail(boolean failing) {
        this.failing = failing;
    }

    /** A message of the SDK's server, of {@code type}, its data as JSON, as the push service hands it to the app. */
    public void deliver(int type, String json) throws IOException {
        Object data = moshi().adapter(Object.class).fromJson(json);
        core().getPostOffice().receive(new RawDownstreamMessage(UUID.randomUUID().toString(), type, data));
    }

    @Override
    public String name() {
        return "push";
    }

    @Override
    public int priority() {
        return 1;
    }

    @Override
    public Completable sendParcel(Parcel parcel) {
        return Completable.fromAction(() -> {
            if (failing) throw new IOException("The push service can't be reached");
            Buffer buffer = new Buffer();
            JsonWriter writer = JsonWriter.of(buffer);
            writer.beginObject();
            parcel.writeJson(moshi(), writer);
            writer.endObject();
            writer.close();
            parcels.add(buffer.readUtf8());
        });
    }

    @Override
    public Map<String, Object> stamps() {
        return Collections.singletonMap("push_token", TOKEN);
    }

    @Override
    public void onRegistered() {
        registrations++;
    }

    private static CoreComponent core() {
        return ComponentRegistry.INSTANCE.getComponent(CoreComponent.class);
    }

    private static Moshi moshi() {
        return core().getConfigPreferences().createMoshi();
    }
}
