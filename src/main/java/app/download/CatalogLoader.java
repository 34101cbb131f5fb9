package app.download;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** The files directory's files. */
public final class CatalogLoader extends BaseLambda implements ValueCallback {
    public static final CatalogLoader INSTANCE = new CatalogLoader();

    private CatalogLoader() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        File[] files = new File((String) value).listFiles();
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
