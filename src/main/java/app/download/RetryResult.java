package app.download;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The size of a failed download's file once the failure has settled (-1: none): logged. */
public final class RetryResult extends Lambda implements Function1 {
    public static final RetryResult INSTANCE = new RetryResult();

    private RetryResult() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.d("PostDownloader", "File after a failed download: " + value + " bytes");
        return kotlin.Unit.INSTANCE;
    }
}
