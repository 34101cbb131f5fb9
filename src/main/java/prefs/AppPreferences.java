package prefs;

/** The app's one preferences file. */
public final class AppPreferences extends PrefsStore {
    public AppPreferences() {
        super("app_preferences");
    }
}
