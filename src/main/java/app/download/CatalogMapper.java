package app.download;

import java.util.ArrayList;
import java.util.List;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** Those of the names that downloads left unfinished. */
public final class CatalogMapper extends BaseLambda implements ValueCallback {
    public static final CatalogMapper INSTANCE = new CatalogMapper();

    private CatalogMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        List<String> partial = new ArrayList<>();
        for (Object name : (List<?>) value) {
            if (((String) name).endsWith(PostDownloader.PART)) {
                partial.add((String) name);
            }
        }
        return partial;
    }
}
