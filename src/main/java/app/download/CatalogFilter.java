package app.download;

import io.reactivex.Observable;

import java.util.List;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** Each of them, but for the files still downloading. */
public final class CatalogFilter extends BaseLambda implements ValueCallback {
    public static final CatalogFilter INSTANCE = new CatalogFilter();

    private CatalogFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return Observable.fromIterable((List<String>) value).filter(key -> {
            for (PostDownloader.DownloadTask task : PostDownloader.activeTasks.values()) {
                if ((task.fileKey + PostDownloader.PART).equals(key)) {
                    return false;
                }
            }
            return true;
        });
    }
}
