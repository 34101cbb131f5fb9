/*
 * Logs the Throwable it is invoked with at warning level under the tag "PostDownloader" and
 * returns Unit; it holds no state, so the single INSTANCE is shared.
 */
package app.download;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A failure to clean the files directory: logged. */
public final class CleanupError extends Lambda implements Function1 {
    public static final CleanupError INSTANCE = new CleanupError();

    private CleanupError() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.w("PostDownloader", "Files directory not cleaned", (Throwable) value);
        return kotlin.Unit.INSTANCE;
    }
}
