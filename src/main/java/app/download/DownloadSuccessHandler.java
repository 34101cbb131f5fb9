/*
 * Writes each progress value to the task's LiveData with setValue, which LiveData requires on the
 * main thread. It then hands the task's file to the registered listener, if there is one, so the
 * listener can redraw it.
 */
package app.download;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Takes a download's progress on the main thread and tells the download screen. */
public final class DownloadSuccessHandler extends Lambda implements Function1 {
    public final PostDownloader.DownloadTask task;

    public DownloadSuccessHandler(PostDownloader.DownloadTask downloadTask) {
        super(1);
        this.task = downloadTask;
    }

    @Override
    public Object invoke(Object progress) {
        task.progress.setValue((Integer) progress);
        // When get() gives null, only the LiveData is updated.
        PostDownloader.DownloadListener listener = PostDownloader.listenerRef.get();
        if (listener != null) {
            listener.onUpdate(task.postFile);
        }
        return kotlin.Unit.INSTANCE;
    }
}
