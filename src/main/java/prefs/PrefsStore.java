/*
 * Base class for named, private SharedPreferences stores that write boolean values synchronously.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.brarato.mod.master.craft.mine.App;

@SuppressLint({"ApplySharedPref"})
public abstract class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(String name) {
        // Uses App.Companion.getApp, so a store can only be built after App.onCreate.
        this.prefs = App.Companion.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        // commit writes before returning, and the lint warning about preferring apply is
        // suppressed on the class.
        editor.commit();
    }
}
