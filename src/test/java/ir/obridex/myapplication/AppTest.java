package ir.obridex.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.activity.LoginActivity;
import ir.obridex.myapplication.activity.NewDashboardActivity;
import ir.obridex.myapplication.activity.RegisterActivity;
import ir.obridex.myapplication.activity.SmsVerifyActivity;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * The host's part for the app's tests: Robolectric runs the app as Android does (the application, then the
 * activities that intents name), against the backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // A process keeps one AppPreferences; each test is a fresh install
        java.lang.reflect.Field preferences = ir.obridex.myapplication.core.AppPreferences.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // and FileProvider's roots, cached per process, lie under the last install's files
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = new AppServer().start();
        // Robolectric's native graphics look up their JNI class references on first use, which two threads must
        // not do at once (Glide decodes images on its own threads): do it here, on the main thread, first
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Frames come as the clock moves, as a display's do: an animation that asks for the next frame (a marquee)
        // then waits for it, where Robolectric would move the clock itself and run the next frame in the same wait
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's requests sent and not yet answered, as an idling resource would count them. */
    private static final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void countRequests() {
        requests.set(0);
        ir.obridex.myapplication.core.MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) requests.incrementAndGet();
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) requests.decrementAndGet();
        });
    }

    /** Starts the activity and lets it load: the requests it sends on start are answered and handled. */
    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        waitUntil(() -> requests.get() == 0);
        return activity;
    }

    /** The dashboard, once its config has come (the credit shown, and with it the unread count). */
    protected static NewDashboardActivity dashboard() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        waitUntil(() -> ((TextView) dashboard.findViewById(R.id.txtCredit)).length() > 0);
        return dashboard;
    }

    /** Starts the activity that the app asked for last, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        waitUntil(() -> requests.get() == 0);
        return activity;
    }

    /** The activity the app asked for last and that has not been followed yet, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Signs a user in through the app's own screens (mobile number, the SMS code, and the name for a new user), as
     * a user would, and returns the server's record of them.
     */
    protected AppServer.User signIn(String mobile, String name) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtName)).setText(mobile);
        login.onGotoSmsVerify(null);
        waitUntil(() -> started() != null);
        SmsVerifyActivity verify = follow(SmsVerifyActivity.class);
        ((EditText) verify.findViewById(R.id.edtCode)).setText(server.smsTo(mobile));
        verify.onGoToDashboard(null);
        waitUntil(() -> started() != null);
        if (started().getComponent().getClassName().equals(RegisterActivity.class.getName())) {
            RegisterActivity register = follow(RegisterActivity.class);
            ((EditText) register.findViewById(R.id.edtName)).setText(name);
            register.onGoToDashboard(null);
            waitUntil(() -> started() != null);
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.shadows.ShadowToast.reset(); // the login screens' toasts are not the test's
        return server.user(mobile);
    }

    /**
     * Runs the main thread while the network threads work, until the condition holds (30 s at most), then lets the
     * next frame lay the screen out and draw it.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** The device loses its connection. */
    protected static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * A picture in the phone's gallery, as the gallery picker hands it back: a content:// Uri whose provider
     * opens the file and names its path in MediaStore's DATA column.
     */
    protected static Uri galleryPicture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentProvider gallery = new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{new File(file.getParent(), uri.getLastPathSegment() + ".png").getPath()});
                return cursor;
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return ParcelFileDescriptor.open(new File(file.getParent(), uri.getLastPathSegment() + ".png"), ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "gallery";
        gallery.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("gallery", gallery);
        return Uri.parse("content://gallery/" + name);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the item at this position of a list dialog, as a user picks one. */
    protected static void pick(com.afollestad.materialdialogs.MaterialDialog dialog, int position) {
        androidx.recyclerview.widget.RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts a screen shows, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Lays the screen out on a phone-sized window, so lists bind the items that fit, and returns its root. */
    protected static View layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The row of a list that shows this text, once the list has laid out all its rows. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Answers the image pick the activity asked for last with a small picture from the gallery. */
    protected static void pickImage(Activity activity, String name) throws IOException {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_PICK.equals(pick.getAction())) fail("expected an image pick, got " + pick);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture(name)));
    }

    /** Prints what the screen shows and saves its picture as target/screens/NAME.png. */
    protected static void show(String name, View root) throws IOException {
        System.out.println("== " + name + ": " + String.join(" | ", texts(root)));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
