/*
 * Runs when a download stream fails: it schedules a delayed log of the file's state, shows an
 * error toast naming the file, drops the task from the active-task map, records the file name and
 * tells the weakly held listener. In `startDownload` it is wrapped by a kind-0
 * `SettingsClickListener` as the onError consumer.
 */
package app.download;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;

import java.util.HashMap;

import kotlin.Unit;
import model.Post;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorHandler extends Lambda implements Function1 {
    public final PostDownloader.DownloadTask task;

    public DownloadErrorHandler(PostDownloader.DownloadTask downloadTask) {
        super(1);
        this.task = downloadTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        this.task.logFileStateLater();
        PostDownloader.DownloadTask task = this.task;
        App.Companion.showFormattedToast(R.string.act_download_toast_downloading_error, task.postFile.fileName);
        // Removing the task lets `startDownload` accept the same file id again instead of showing
        // the "already downloading" toast.
        PostDownloader.activeTasks.remove(task.postFile.id);
        HashMap<String, String> fileNames = PostDownloader.fileNames;
        Post.PostFile postFile = task.postFile;
        // This entry stays until `startDownload` runs again for the same id and removes it.
        fileNames.put(postFile.id, postFile.fileName);
        // `listenerRef` is weak, so a collected or unset listener is skipped without an update.
        PostDownloader.DownloadListener downloadListener = PostDownloader.listenerRef.get();
        if (downloadListener != null) {
            downloadListener.onUpdate(task.postFile);
        }
        return Unit.INSTANCE;
    }
}
