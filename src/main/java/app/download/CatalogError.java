package app.download;

import android.util.Log;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** A failure to clean the files directory: logged. */
public final class CatalogError extends BaseLambda implements ValueCallback {
    public static final CatalogError INSTANCE = new CatalogError();

    private CatalogError() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Log.w("PostDownloader", "Files directory not cleaned", (Throwable) value);
        return kotlin.Unit.INSTANCE;
    }
}
