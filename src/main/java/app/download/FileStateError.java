/*
 * Logs the Throwable it is invoked with at warning level under the tag "PostDownloader" and
 * returns Unit; it holds no state, so the single INSTANCE is shared.
 */
package app.download;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A failure to read a failed download's file: logged. */
public final class FileStateError extends Lambda implements Function1 {
    public static final FileStateError INSTANCE = new FileStateError();

    private FileStateError() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.w("PostDownloader", "File state unknown", (Throwable) value);
        return kotlin.Unit.INSTANCE;
    }
}
