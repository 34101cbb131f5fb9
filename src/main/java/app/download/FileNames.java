/*
 * Takes a list of File objects and returns the names of those that are regular files, in the same
 * order; directories and entries that no longer exist are left out, since isFile is false for
 * them.
 */
package app.download;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The names of the files among them. */
public final class FileNames extends Lambda implements Function1 {
    public static final FileNames INSTANCE = new FileNames();

    private FileNames() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        List<String> names = new ArrayList<>();
        for (Object file : (List<?>) value) {
            if (((File) file).isFile()) {
                names.add(((File) file).getName());
            }
        }
        return names;
    }
}
