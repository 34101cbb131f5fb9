package app.download;

import lambdas.ValueCallback;
import runtime.BaseLambda;

/** Takes a download's progress on the main thread and tells the download screen. */
public final class DownloadSuccessHandler extends BaseLambda implements ValueCallback {
    public final PostDownloader.DownloadTask task;

    public DownloadSuccessHandler(PostDownloader.DownloadTask downloadTask) {
        super(1);
        this.task = downloadTask;
    }

    @Override
    public Object invoke(Object progress) {
        task.progress.setValue((Integer) progress);
        PostDownloader.DownloadListener listener = PostDownloader.listenerRef.get();
        if (listener != null) {
            listener.onUpdate(task.postFile);
        }
        return kotlin.Unit.INSTANCE;
    }
}
