package app.download;

import java.io.File;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** Deletes a file a download left unfinished. */
public final class CatalogSuccess extends BaseLambda implements ValueCallback {
    public static final CatalogSuccess INSTANCE = new CatalogSuccess();

    private CatalogSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        new File(PostDownloader.getFilePath((String) value)).delete();
        return kotlin.Unit.INSTANCE;
    }
}
