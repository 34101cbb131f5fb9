package app.download;

import android.util.Log;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** The size of a failed download's file once the failure has settled (-1: none): logged. */
public final class RetryResult extends BaseLambda implements ValueCallback {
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
