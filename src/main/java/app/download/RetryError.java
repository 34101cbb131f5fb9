package app.download;

import android.util.Log;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** A failure to read a failed download's file: logged. */
public final class RetryError extends BaseLambda implements ValueCallback {
    public static final RetryError INSTANCE = new RetryError();

    private RetryError() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.w("PostDownloader", "File state unknown", (Throwable) value);
        return kotlin.Unit.INSTANCE;
    }
}
