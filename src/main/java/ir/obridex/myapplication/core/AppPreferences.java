/*
 * Process-wide wrapper over the private preferences file named MyPreference, read and written as
 * string pairs.
 */
package ir.obridex.myapplication.core;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Created by the first getInstance call and then returned for every later context.
     */
    private static AppPreferences instance;
    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("MyPreference"
                , Context.MODE_PRIVATE);
    }
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public String getString(String key) {
        if (preferences != null) {
            // A missing key yields the empty string, which callers such as isLoggedIn treat as
            // absent.
            return preferences.getString(key, "");
        } else {
            return "";
        }
    }

}
