package app.download;

import io.reactivex.functions.Action;

/** Kind 0: a download has finished; it stops counting as running and the screen is told. */
public final class CompletionAdapter implements Action {
    // Selects the call site this adapter was created for.
    public final int kind;
    public final PostDownloader.DownloadTask task;

    public CompletionAdapter(int kind, PostDownloader.DownloadTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        PostDownloader.activeTasks.remove(task.postFile.id);
        PostDownloader.DownloadListener listener = PostDownloader.listenerRef.get();
        if (listener != null) {
            listener.onUpdate(task.postFile);
        }
    }
}
