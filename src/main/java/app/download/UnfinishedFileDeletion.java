/*
 * Resolves a file name to its path with PostDownloader.getFilePath and deletes that file. The
 * result of delete is ignored and Unit is always returned, so one failed delete does not end the
 * chain.
 */
package app.download;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Deletes a file a download left unfinished. */
public final class UnfinishedFileDeletion extends Lambda implements Function1 {
    public static final UnfinishedFileDeletion INSTANCE = new UnfinishedFileDeletion();

    private UnfinishedFileDeletion() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        new File(PostDownloader.getFilePath((String) value)).delete();
        return kotlin.Unit.INSTANCE;
    }
}
