/*
 * Runs as the `doOnComplete` action of a download stream, so it fires once the response is fully
 * handled. It stores a `DownloadRecord` in the Room database, copies skin files into the device
 * image gallery through MediaStore, and reports a download event with the post's category to
 * AppMetrica. The shared `AppDatabase` is created here on first use if nothing has set it yet.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.io.CloseableKt;
import model.DownloadRecord;
import model.Post;
import checks.Checks;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRunnable implements Action {
    public final PostDownloader.DownloadTask task;

    public DownloadRunnable(PostDownloader.DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override // io.reactivex.functions.Action
    public final void run() throws IOException {
        PostDownloader.DownloadTask task = this.task;
        Checks.checkParameter("this$0", task);
        String fileId = task.postFile.id;
        Post post = task.post;
        // Links the post, the file id, the post id and the key under which the file is stored in
        // the files directory.
        DownloadRecord record = new DownloadRecord(post, fileId, post.id, task.fileKey);
        // Inserts the record, or updates it when the insert fails.
        try {
            // Builds the shared database lazily; main-thread queries are allowed because
            // `startDownload` places this action after `observeOn(mainThread)`.
            if (AppDatabase.INSTANCE == null) {
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(App.Companion.getApp(), AppDatabase.class, "APP_DATABASE");
                builder.allowMainThreadQueries();
                AppDatabase.INSTANCE = builder.build();
            }
            AppDatabase database = AppDatabase.INSTANCE;
            Intrinsics.checkNotNull(database);
            database.downloadsDao().insert(record);
        } catch (Exception e) {
            if (AppDatabase.INSTANCE == null) {
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(App.Companion.getApp(), AppDatabase.class, "APP_DATABASE");
                builder.allowMainThreadQueries();
                AppDatabase.INSTANCE = builder.build();
            }
            AppDatabase database = AppDatabase.INSTANCE;
            Intrinsics.checkNotNull(database);
            database.downloadsDao().update(record);
        }
        // Skins are also copied into the shared image gallery.
        final String section = task.post.section;
        // Only posts whose section equals "skins" get the gallery copy; other posts go straight to
        // the analytics report.
        if (Intrinsics.areEqual(section, "skins")) {
                final String fileKey = task.fileKey;
            Checks.checkParameter("filename", fileKey);
            final ContentResolver resolver = App.Companion.getApp().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", fileKey);
            // `relative_path` is only put from Android 10 (Q) on, where MediaStore accepts it;
            // older versions get just the display name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("relative_path", "DCIM/MinecraftProject");
            }
            // `insert` may return null, and then no copy is made and the method goes on to the
            // report.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                final OutputStream openOutputStream = resolver.openOutputStream(uri);
                try {
                    // `getFilePath` gives "" for a path outside the files directory, and
                    // `FileInputStream` then throws FileNotFoundException.
                    String src = PostDownloader.getFilePath(fileKey);
                    final FileInputStream fileInputStream = new FileInputStream(new File(src));
                    try {
                        // Copies in 1024-byte chunks until `read` returns -1; if
                        // `openOutputStream` gave null, the bytes are read but not written.
                        byte[] bytes = new byte[1024];
                        while (true) {
                            int read = fileInputStream.read(bytes);
                            if (read == -1) {
                                break;
                            }
                            if (openOutputStream != null) {
                                openOutputStream.write(bytes, 0, read);
                            }
                        }
                        if (openOutputStream != null) {
                            openOutputStream.close();
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileInputStream, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } finally {
                        CloseableKt.closeFinally(openOutputStream, th3);
                    }
                }
                // `closeFinally` accepts a null stream, so this closing step also runs when no
                // output stream was opened.
                CloseableKt.closeFinally(openOutputStream, null);
            }
        }
        // Every completed download, skin or not, is reported, with its category as the only
        // parameter.
        final String category = task.post.category;
        Checks.checkParameter("category", category);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Category", category);
        YandexMetrica.reportEvent("DownloadItem", params);
    }
}
