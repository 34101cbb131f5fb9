/*
 * Lists the directory at the path passed in as a string and returns its entries as a list, with
 * files and subdirectories alike.
 */
package app.download;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The files directory's files. */
public final class DirectoryListing extends Lambda implements Function1 {
    public static final DirectoryListing INSTANCE = new DirectoryListing();

    private DirectoryListing() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // File.listFiles gives null when the path is not a directory or cannot be read; that
        // becomes an empty list, so later steps need no null check.
        File[] files = new File((String) value).listFiles();
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
