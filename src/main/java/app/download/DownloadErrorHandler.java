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

    @Override // Function1
    public final Object invoke(Object th) {
        Throwable th2 = (Throwable) th;
        this.task.scheduleRetry();
        PostDownloader.DownloadTask $this$execute = this.task;
        App.Companion.showFormattedToast(R.string.act_download_toast_downloading_error, $this$execute.postFile.fileName);
        PostDownloader.activeTasks.remove($this$execute.postFile.id);
        HashMap<String, String> fileNames = PostDownloader.fileNames;
        Post.PostFile postFile = $this$execute.postFile;
        fileNames.put(postFile.id, postFile.fileName);
        PostDownloader.DownloadListener downloadListener = PostDownloader.listenerRef.get();
        if (downloadListener != null) {
            downloadListener.onUpdate($this$execute.postFile);
        }
        return Unit.INSTANCE;
    }
}
