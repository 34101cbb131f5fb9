/*
 * Turns a list of file names into an Observable of those names. It skips any name equal to an
 * active task's fileKey followed by PART, so a part file still being written is kept out.
 */
package app.download;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Each of them, but for the files still downloading. */
public final class NotDownloadingFilter extends Lambda implements Function1 {
    public static final NotDownloadingFilter INSTANCE = new NotDownloadingFilter();

    private NotDownloadingFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // activeTasks is read as each name is emitted, not when invoke runs.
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
