package prefs;

/** Kept by the download screen; nothing in the app reads it. */
public final class ItemHelper {
}
