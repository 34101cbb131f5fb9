package app.download;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;

import java.util.HashMap;

import lambdas.ValueCallback;
import model.Post;
import results.Done;
import runtime.BaseLambda;
import runtime.Checks;

public final class DownloadErrorHandler extends BaseLambda implements ValueCallback {
    public final PostDownloader.DownloadTask task;

    public DownloadErrorHandler(PostDownloader.DownloadTask downloadTask) {
        super(1);
        this.task = downloadTask;
    }

    @Override // lambdas.ValueCallback
    public final Object invoke(Object th) {
        Throwable th2 = (Throwable) th;
        this.task.scheduleRetry();
        PostDownloader.DownloadTask $this$execute = this.task;
        $this$execute.downloader.getClass();
        App.Companion.showFormattedToast(R.string.act_download_toast_downloading_error, $this$execute.postFile.fileName);
        PostDownloader.activeTasks.remove($this$execute.postFile.id);
        HashMap<String, String> fileNames = PostDownloader.fileNames;
        Post.PostFile postFile = $this$execute.postFile;
        fileNames.put(postFile.id, postFile.fileName);
        PostDownloader.DownloadListener downloadListener = PostDownloader.listenerRef.get();
        if (downloadListener != null) {
            downloadListener.onUpdate($this$execute.postFile);
        }
        return Done.INSTANCE;
    }
}
