package files;

import java.io.File;

public final class FileUtils {
    /** The size of the file at path, or -1 when there is none. */
    public static Object fileState(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : -1L;
    }
}
