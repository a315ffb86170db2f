/*
 * Writes strings and Gson-serialized objects to the default shared preferences, a different file
 * from the one AppPreferences uses, after rejecting null keys and values with
 * NullPointerException.
 */
package ir.obridex.myapplication.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PreferenceStore {
    private String defaultValue = "";
    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveString(String key, String value) {
        requireKey(key);
        requireValue(value);
        // apply writes asynchronously, unlike the commit in AppPreferences.
        this.preferences.edit().putString(key, value).apply();
    }

    public void requireValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public void saveObject(String key, Object data) {
        requireKey(key);
        // data is stored as its JSON text, so reading it back means parsing that string with Gson
        // into the matching class.
        saveString(key, new Gson().toJson(data));
    }

    public void requireKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }
}
