/*
 * Application class that sets up process-wide services at startup: it records itself as the
 * singleton, loads the shared font, starts ACRA crash reporting and configures the view styler.
 * Other code reaches it through getInstance for the lazily built Volley queue, toasts, the login
 * check on the stored token and the login prompt.
 */
package ir.obridex.myapplication.core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import ir.obridex.myapplication.R;

import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * ACRA reads this annotation when init runs in onCreate and uses the toast text to tell the user
 * of a crash.
 */
@ReportsCrashes(
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text,
        resDialogText = R.string.crash_dialog_text,
        resDialogIcon = android.R.drawable.ic_dialog_info,
        resDialogTitle = R.string.crash_dialog_title,
        resDialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        resDialogOkToast = R.string.crash_dialog_ok_toast,
        mailTo = "reports@crash.example",
        formKey = ""
)
public class MyApplication extends androidx.multidex.MultiDexApplication {

    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Set in onCreate, so it is null for any code that runs before the application is created.
     */
    public static Typeface font;
    private static MyApplication instance;

    static {
        // Runs once when the class loads, before onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private RequestQueue requestQueue;

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 +
        // 0.5 = 23 px, and 16 dp at density 2.0 is 32.5, giving 32.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Reads the DATA column of the first row, or gives null when there is none. The finally block
     * closes the cursor whether the read returns or throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the DATA
            // column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Decodes a picked image at full size and closes its stream, whatever the decoding gives.
     */
    public static Bitmap decodePickedImage(Context context, Uri uri) throws FileNotFoundException {
        // openInputStream throws FileNotFoundException for a URI it cannot open, and this method
        // passes it to the caller.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            try {
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same TAG, so all of them can be cancelled together with the
        // queue's cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on first use with the application context, so the queue outlives any single
            // activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getInstance works for anything the later setup steps trigger.
        instance = this;
        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/sanslight.ttf");
        org.acra.ACRA.init(this);
        app.ui.style.ViewStyler viewStyler = app.ui.style.ViewStyler.context(getApplicationContext());
        viewStyler.normalTypeface("sanslight.ttf");
        viewStyler.boldTypeface("sansnormal.ttf");
        viewStyler.build();
    }

    public void showToast(Activity activity, String message) {
        Typeface.createFromAsset(activity.getAssets(), "fonts/sanslight.ttf");
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isLoggedIn() {
        // A non-empty stored token counts as logged in; the empty default for a missing key means
        // logged out.
        String hasLogged = AppPreferences.getInstance(getApplicationContext()).getString("token");
        return !hasLogged.equals("");
    }

    public void showLoginDialog(Activity activity) {
        // Only the positive button has a callback, LoginRedirectListener, which opens the login
        // screen through this application.
        new MaterialDialog.Builder(activity).title("عدم دسترسی").titleGravity(GravityEnum.START).content("برای استفاده از این بخش ابتدا وارد حساب کاربری خود شوید.").positiveText("ورود").negativeText("بعدا").onPositive(new LoginRedirectListener(this, activity)).typeface(MyApplication.font, MyApplication.font).show();
    }
}
