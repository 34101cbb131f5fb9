package files;

import java.io.Closeable;
import java.io.File;

public final class FileUtils {
    /** Kotlin's closeFinally: closes, keeping cause as the error when closing fails too. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** The size of the file at path, or -1 when there is none. */
    public static Object fileState(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : -1L;
    }
}
