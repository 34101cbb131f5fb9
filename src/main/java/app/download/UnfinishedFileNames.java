/*
 * Keeps, in their order, the names that end with PostDownloader.PART, the suffix
 * DownloadResponseHandler gives a file while writing it; finished files, renamed without the
 * suffix, are dropped.
 */
package app.download;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Those of the names that downloads left unfinished. */
public final class UnfinishedFileNames extends Lambda implements Function1 {
    public static final UnfinishedFileNames INSTANCE = new UnfinishedFileNames();

    private UnfinishedFileNames() {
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
