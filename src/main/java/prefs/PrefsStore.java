package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.brarato.mod.master.craft.mine.App;

/**
 * commit() is used on purpose, so the lint check that prefers apply() is suppressed.
 */
@SuppressLint({"ApplySharedPref"})
public abstract class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(String str) {
        // Mode 0 is MODE_PRIVATE.
        this.prefs = App.Companion.getApp().getSharedPreferences(str, 0);
    }

    // commit() writes to disk before returning and blocks the calling thread.
    public final void putBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, z);
        edit.commit();
    }
}
