package items;

import android.os.Build;
import android.widget.LinearLayout;

import app.download.PostDownloader;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.download.ActivityDownload;
import com.brarato.mod.master.craft.mine.util.ViewUtils;

import kotlin.Unit;
import model.Post;
import permissions.PermissionHelper;
import ui.download.DownloadingView;

/** One file of the post on the download screen: its name, its download button or its progress. */
public final class DownloadRow {
    public final Post.PostFile file;
    /** The file's name in the files directory: a skin's carries its file id. */
    public final String fileKey;
    public final DownloadingView view;

    public DownloadRow(ActivityDownload activity, Post post, Post.PostFile file, LinearLayout container) {
        this.file = file;
        this.fileKey = "skin.png".equals(file.fileName) ? file.id + file.fileName : file.fileName;
        this.view = new DownloadingView(activity);
        view.setFilename(file.fileName);
        view.setOnClickButton(button -> {
            Runnable start = () -> PostDownloader.INSTANCE.startDownload(file, post);
            // A skin is also copied into the gallery, which needs the storage permission before Android 10.
            if ("skins".equals(post.section) && Build.VERSION.SDK_INT < 29) {
                new PermissionHelper(activity).request(start);
            } else {
                start.run();
            }
            return Unit.INSTANCE;
        });
        container.addView(view);
        refresh();
    }

    /** Shows the file's state: downloading with its progress, downloaded, or not downloaded. */
    public void refresh() {
        PostDownloader.DownloadTask task = PostDownloader.activeTasks.get(file.id);
        if (task != null) {
            ViewUtils.hide(view.binding.btnDownload);
            ViewUtils.show(view.binding.lPbContainer);
            view.setProgress(task.progress.getValue());
        } else {
            view.showDownloading();
            view.setButtonText(PostDownloader.fileExists(fileKey) ? R.string.act_download_downloaded : R.string.act_download_download);
        }
    }
}
