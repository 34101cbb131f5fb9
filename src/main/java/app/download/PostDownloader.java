/*
 * Coordinates post file downloads through process-wide state: maps of active tasks, titles and
 * file names keyed by file id, and a weakly held listener told when a file's state changes.
 * `startDownload` builds the catalog URL and runs a Retrofit/RxJava chain. The fetch and response
 * handling run on the io scheduler, while the completion action, success, error and finish
 * callbacks run on the main thread through small adapter classes. Local files live in the app's
 * files directory, and any path that resolves outside it is refused. The class also offers cleanup
 * of unfinished files and a delayed log of a task's file state.
 */
package app.download;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import api.FileApi;
import data.IndexedFunction;
import files.FileUtils;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import checks.Checks;
import model.Post;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostDownloader {
    /**
     * Single instance, passed to each `DownloadTask` as its downloader.
     */
    public static final PostDownloader INSTANCE = new PostDownloader();
    /**
     * Keyed by file id; an entry lasts from `startDownload` until a handler removes it (the error
     * handler does), and while it is present a second start of that id is refused.
     */
    public static final HashMap<String, DownloadTask> activeTasks = new HashMap<>();
    /**
     * Keyed by file id and cleared each time a download of that id starts.
     */
    public static final HashMap<String, String> titles = new HashMap<>();
    /**
     * Keyed by file id; the error handler writes the file name here, and each new start of that id
     * removes it.
     */
    public static final HashMap<String, String> fileNames = new HashMap<>();
    /**
     * Weak so a registered screen can still be collected; it starts empty, so updates are dropped
     * until a listener is set.
     */
    public static WeakReference<DownloadListener> listenerRef = new WeakReference<>(null);
    /** Ends the name of a file while it downloads. */
    public static final String PART = ".part";

    public final void startDownload(final Post.PostFile postFile, final Post post) {
        Checks.checkParameter("postFile", postFile);
        Checks.checkParameter("post", post);
        String id = postFile.id;
        Checks.checkParameter("id", id);
        if (activeTasks.containsKey(id)) {
            App.Companion.showResourceToast(App.companion, R.string.act_download_toast_downloading_already);
            return;
        }
        Checks.checkParameter("id", postFile.id);
        // Clears entries left by an earlier run of this id, so a new run does not show stale
        // results.
        fileNames.remove(postFile.id);
        Checks.checkParameter("id", postFile.id);
        titles.remove(postFile.id);

        final DownloadTask downloadTask = new DownloadTask(this, post, postFile);
        // Registered before the request is built, so a second call for this id during setup is
        // refused.
        activeTasks.put(postFile.id, downloadTask);
        // Skins live at a fixed name in the post folder, other files under "files".
        String url;
        if (Intrinsics.areEqual(downloadTask.postFile.fileName, "skin.png")) {
            Post taskPost = downloadTask.post;
            String postId = taskPost.id;
            String categoryCode = taskPost.categoryCode;
            String fileName = downloadTask.postFile.fileName;
            Checks.checkParameter("postId", postId);
            Checks.checkParameter("categoryCode", categoryCode);
            Checks.checkParameter("fileName", fileName);
            url = "https://catalog.example/main_catalog/" + categoryCode + "/" + postId + "/skin.png";
        } else {
            Post taskPost = downloadTask.post;
            String postId = taskPost.id;
            String categoryCode = taskPost.categoryCode;
            String fileName = downloadTask.postFile.fileName;
            Checks.checkParameter("postId", postId);
            Checks.checkParameter("categoryCode", categoryCode);
            Checks.checkParameter("fileName", fileName);
            // E.g. categoryCode "c1", postId "42" and fileName "a.zip" give
            // ".../main_catalog/c1/42/files/a.zip", while "skin.png" gives
            // ".../main_catalog/c1/42/skin.png".
            url = "https://catalog.example/main_catalog/" + categoryCode + "/" + postId + "/files/" + fileName;
        }
        // The API client is created on first use and shared afterwards.
        if (FileApi.Holder.instance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://catalog.example/");
            RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
            builder.addCallAdapterFactory(adapterFactory);
            FileApi.Holder.instance = builder.build().create(FileApi.class);
        }
        FileApi api = FileApi.Holder.instance;
        Intrinsics.checkNotNull(api);
        // The request and the flatMap response handler run on the io scheduler; only the steps
        // after `observeOn` move to the main thread.
        Observable g = api.download(url).subscribeOn(Schedulers.io());
        DownloadResponseHandler responseHandler = new DownloadResponseHandler(downloadTask);
        Observable observed = g.flatMap(new MenuClickHandler(responseHandler)).observeOn(AndroidSchedulers.mainThread());
        DownloadRunnable downloadRunnable = new DownloadRunnable(downloadTask);
        // RxJava runs the `doOnComplete` action before the completion adapter passed to the
        // observer below.
        Observable withAction = observed.doOnComplete(downloadRunnable);
        DownloadSuccessHandler successHandler = new DownloadSuccessHandler(downloadTask);
        CursorMapper onSuccess = new CursorMapper(0, successHandler);
        DownloadErrorHandler errorHandler = new DownloadErrorHandler(downloadTask);
        SettingsClickListener onError = new SettingsClickListener(0, errorHandler);
        CompletionAdapter onComplete = new CompletionAdapter(0, downloadTask);
        // onNext goes to the success handler, onError to the error handler and onComplete to the
        // completion adapter; the subscription consumer does nothing.
        LambdaObserver observer = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
        withAction.subscribe(observer);
        // Kept on the task so the download can be disposed later; the field is set only after
        // `subscribe` returns.
        downloadTask.subscription = observer;
        DownloadListener downloadListener = listenerRef.get();
        if (downloadListener != null) {
            downloadListener.onUpdate(postFile);
        }
    }

    public static String getFilePath(String filename) {
        Checks.checkParameter("filename", filename);
        StringBuilder builder = Intrinsics.areEqual(filename, "skin.png") ? new StringBuilder() : new StringBuilder();
        // Joins the files directory, a separator and the name, e.g. "<filesDir>/a.zip"; both
        // branches build the same string.
        String path = builder.append(App.Companion.getApp().getFilesDir().getAbsolutePath()).append(File.separator).append(filename).toString();
        // A name that leads out of the directory, e.g. "../x", yields "", so callers must treat ""
        // as having no valid path.
        return isInsideFilesDir(path) ? path : "";
    }

    private static boolean isInsideFilesDir(String path) {
        try {
            String base = App.Companion.getApp().getFilesDir().getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // A separator is appended to the base so that a sibling directory such as "files2"
            // does not count as inside "files"; canonical paths also resolve ".." and symlinks
            // first.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    public static final void deleteUnfinishedFiles() {
        // Starts from the files directory path and switches to the io scheduler for the listing
        // steps.
        Observable observed = Observable.just(App.Companion.getApp().getFilesDir().getAbsolutePath())
                .observeOn(Schedulers.io());
        DirectoryListing listing = DirectoryListing.INSTANCE;
        ListenerAdapter listingStep = new ListenerAdapter(0, listing);
        // Each step is a Kotlin function wrapped by a kind-0 adapter, whose `apply` casts the
        // result to `List`; the filter step below uses kind 1, so its result must be an
        // `ObservableSource`.
        Observable files = observed.map(listingStep);
        FileNames names = FileNames.INSTANCE;
        ListenerAdapter namesStep = new ListenerAdapter(0, names);
        Observable fileNames = files.map(namesStep);
        UnfinishedFileNames unfinished = UnfinishedFileNames.INSTANCE;
        ListenerAdapter unfinishedStep = new ListenerAdapter(0, unfinished);
        Observable unfinishedNames = fileNames.map(unfinishedStep);
        NotDownloadingFilter filter = NotDownloadingFilter.INSTANCE;
        Observable filtered = unfinishedNames.flatMap(new ListenerAdapter(1, filter)).observeOn(AndroidSchedulers.mainThread());
        UnfinishedFileDeletion deletion = UnfinishedFileDeletion.INSTANCE;
        ListenerAdapter onSuccess = new ListenerAdapter(1, deletion);
        CleanupError error = CleanupError.INSTANCE;
        ListenerAdapter onError = new ListenerAdapter(1, error);
        Action noOpAction = Functions.EMPTY_ACTION;
        // Subscribed with no handle kept, so the cleanup cannot be cancelled from here; results
        // and errors reach kind-1 adapters on the main thread.
        filtered.subscribe(new LambdaObserver<>(onSuccess, onError, noOpAction, Functions.emptyConsumer()));
    }

    public static boolean fileExists(String filename) {
        Checks.checkParameter("filename", filename);
        String path = getFilePath(filename);
        // An empty path from `getFilePath` means false, and a directory with that name also gives
        // false.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                return true;
            }
        }
        return false;
    }

    public static final class DownloadTask {
        /**
         * Set by `startDownload` after subscribing, and null until then.
         */
        public LambdaObserver subscription;
        public final PostDownloader downloader;
        public final Post post;
        public final Post.PostFile postFile;
        public final String fileKey;
        public final String filePath;
        public final MutableLiveData<Integer> progress;

        public DownloadTask(PostDownloader downloader, Post post, Post.PostFile postFile) {
            Checks.checkParameter("downloader", downloader);
            Checks.checkParameter("post", post);
            Checks.checkParameter("postFile", postFile);
            this.downloader = downloader;
            this.post = post;
            this.postFile = postFile;
            // Skins share one file name, so the file id keeps them apart.
            fileKey = Intrinsics.areEqual(postFile.fileName, "skin.png") ? postFile.id + postFile.fileName : postFile.fileName;
            // Empty when the key resolves outside the files directory.
            filePath = PostDownloader.getFilePath(fileKey);
            progress = new MutableLiveData<>(Integer.valueOf(0));
        }

        /** What is left once the subscription is disposed: the partly written file goes. */
        public final void cancel() {
            // Deletes only the file with the ".part" suffix, e.g. "<filesDir>/a.zip.part" for
            // "<filesDir>/a.zip".
            new File(filePath + PART).delete();
        }

        public final void logFileStateLater() {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // `Math.max(100L, 0L)` is always 100, so the check fires 100 ms later on the io
            // scheduler.
            Observable delayed = Observable.timer(Math.max(100L, 0L), unit, scheduler);
            final class FileStateLambda extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    Long tick = (Long) o;
                    // The timer's tick is ignored; only the state of the file at `filePath` is
                    // emitted.
                    return FileUtils.fileState(DownloadTask.this.filePath);
                }

                public FileStateLambda() {
                    super(1);
                }
            }
            FileStateLambda fileStateLambda = new FileStateLambda();
            IndexedFunction tickMapper = new IndexedFunction(0, fileStateLambda);
            Observable mapped = delayed.map(tickMapper);
            FileStateLog result = FileStateLog.INSTANCE;
            // The result and any error go to kind-1 adapters; nothing happens on completion.
            ListenerAdapter onSuccess = new ListenerAdapter(1, result);
            FileStateError error = FileStateError.INSTANCE;
            ListenerAdapter onError = new ListenerAdapter(1, error);
            Action onComplete = Functions.EMPTY_ACTION;
            mapped.subscribe(new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer()));
        }
    }

    public interface DownloadListener {
        /**
         * Called by `startDownload` and the error handler with the file whose state changed.
         */
        void onUpdate(Post.PostFile postFile);
    }
}
