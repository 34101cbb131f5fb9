package app.download;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The size of a failed download's file once the failure has settled (-1: none): logged. */
public final class FileStateLog extends Lambda implements Function1 {
    public static final FileStateLog INSTANCE = new FileStateLog();

    private FileStateLog() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.d("PostDownloader", "File after a failed download: " + value + " bytes");
        return kotlin.Unit.INSTANCE;
    }
}
