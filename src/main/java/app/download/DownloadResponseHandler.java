/*
 * Maps a response body to an Observable that, once subscribed, copies the body in 8 KB reads and
 * emits the percentage each time it changes, also posting it to the task's progress LiveData.
 */
package app.download;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a downloaded body to the task's file, giving the progress in percent as it goes. The body
 * goes to a ".part" file first, renamed to the task's path once whole.
 */
public final class DownloadResponseHandler extends Lambda implements Function1 {
    public final PostDownloader.DownloadTask task;

    public DownloadResponseHandler(PostDownloader.DownloadTask downloadTask) {
        super(1);
        this.task = downloadTask;
    }

    @Override
    public Object invoke(Object body) {
        ResponseBody response = (ResponseBody) body;
        return Observable.create(emitter -> {
            // contentLength is -1 when the size is unknown; then every percent computed below is
            // 0.
            long total = response.contentLength();
            long written = 0;
            int last = -1;
            byte[] buffer = new byte[8192];
            File part = new File(task.filePath + PostDownloader.PART);
            try (InputStream in = response.byteStream(); OutputStream out = new FileOutputStream(part)) {
                // The loop also stops when the subscriber disposes, leaving the part file as it is
                // and skipping the rename and onComplete.
                for (int read = in.read(buffer); read != -1 && !emitter.isDisposed(); read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                    written += read;
                    // Multiplying before dividing keeps integer precision, and long arithmetic
                    // avoids overflow on large files: 4096 bytes written of 10000 gives 409600 /
                    // 10000 = 40.
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    // Only changes are emitted, so observers get about one value per percent
                    // instead of one per read.
                    if (percent != last) {
                        last = percent;
                        // postValue can be called from any thread, unlike setValue, and this loop
                        // runs on the subscribing thread.
                        task.progress.postValue(percent);
                        emitter.onNext(percent);
                    }
                }
            }
            // The rename is attempted only when the copy was not cancelled, and completion is
            // signalled only after the file has its final name.
            if (!emitter.isDisposed() && part.renameTo(new File(task.filePath))) {
                emitter.onComplete();
            }
        });
    }
}
