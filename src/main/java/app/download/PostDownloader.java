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

import adapters.RxAdapterFactory;
import api.FileApi;
import files.FileUtils;
import http.ClientFactory;
import lambdas.ValueCallback;
import mainthread.UiSchedulers;
import model.Post;
import noop.NoOps;
import observers.CallbackObserver;
import runtime.BaseLambda;
import runtime.Checks;
import scheduling.IoThreadScheduler;
import schedulers.WorkSchedulers;
import sources.ActionSource;
import sources.DelayedSource;
import sources.MappedSource;
import sources.ObservedSource;
import streams.PostsSingle;
import strings.Concat;
import text.TextMatch;

public final class PostDownloader {
    public static final PostDownloader INSTANCE = new PostDownloader();
    public static final HashMap<String, DownloadTask> activeTasks = new HashMap<>();
    public static final HashMap<String, String> titles = new HashMap<>();
    public static final HashMap<String, String> fileNames = new HashMap<>();
    public static WeakReference<DownloadListener> listenerRef = new WeakReference<>(null);

    public final void startDownload(final Post.PostFile postFile, final Post post) {
        Checks.checkParameter("postFile", postFile);
        Checks.checkParameter("post", post);
        String id = postFile.id;
        Checks.checkParameter("id", id);
        if (activeTasks.containsKey(id)) {
            App.Companion.showToastResource(App.companion, R.string.act_download_toast_downloading_already);
            return;
        }
        Checks.checkParameter("id", postFile.id);
        fileNames.remove(postFile.id);
        Checks.checkParameter("id", postFile.id);
        titles.remove(postFile.id);

        final DownloadTask downloadTask = new DownloadTask(this, post, postFile);
        activeTasks.put(postFile.id, downloadTask);
        // Skins live at a fixed name in the post folder, other files under "files".
        String url;
        if (Checks.areEqual(downloadTask.postFile.fileName, "skin.png")) {
            Post taskPost = downloadTask.post;
            String postId = taskPost.id;
            String categoryCode = taskPost.categoryCode;
            String fileName = downloadTask.postFile.fileName;
            Checks.checkParameter("postId", postId);
            Checks.checkParameter("categoryCode", categoryCode);
            Checks.checkParameter("fileName", fileName);
            url = "http://catalog.example/main_catalog/" + categoryCode + "/" + postId + "/skin.png";
        } else {
            Post taskPost = downloadTask.post;
            String postId = taskPost.id;
            String categoryCode = taskPost.categoryCode;
            String fileName = downloadTask.postFile.fileName;
            Checks.checkParameter("postId", postId);
            Checks.checkParameter("categoryCode", categoryCode);
            Checks.checkParameter("fileName", fileName);
            url = "http://catalog.example/main_catalog/" + categoryCode + "/" + postId + "/files/" + fileName;
        }
        // The API client is created on first use and shared afterwards.
        if (FileApi.Holder.instance == null) {
            ClientFactory.Builder builder = new ClientFactory.Builder();
            builder.configure();
            RxAdapterFactory adapterFactory = new RxAdapterFactory();
            builder.adapterFactories.add(adapterFactory);
            FileApi.Holder.instance = (FileApi) builder.build().create();
        }
        FileApi api = FileApi.Holder.instance;
        Checks.checkNotNullValue(api);
        PostsSingle g = api.download(url).subscribeOn(WorkSchedulers.IO);
        DownloadResponseHandler responseHandler = new DownloadResponseHandler(downloadTask);
        ObservedSource observed = g.flatMap(new MenuClickHandler(responseHandler)).observeOn(UiSchedulers.main());
        DownloadRunnable downloadRunnable = new DownloadRunnable(downloadTask);
        NoOps.NoOpConsumer noOpConsumer = NoOps.CONSUMER;
        PostsSingle withAction = new ActionSource<>(observed, noOpConsumer, noOpConsumer, downloadRunnable);
        DownloadSuccessHandler successHandler = new DownloadSuccessHandler(downloadTask);
        CursorMapper onSuccess = new CursorMapper(0, successHandler);
        DownloadErrorHandler errorHandler = new DownloadErrorHandler(downloadTask);
        SettingsClickListener onError = new SettingsClickListener(0, errorHandler);
        CompletionAdapter onComplete = new CompletionAdapter(0, downloadTask);
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError, onComplete);
        withAction.subscribe(observer);
        downloadTask.subscription = observer;
        DownloadListener downloadListener = listenerRef.get();
        if (downloadListener != null) {
            downloadListener.onUpdate(postFile);
        }
    }

    public static String getFilePath(String filename) {
        Checks.checkParameter("filename", filename);
        StringBuilder builder = TextMatch.matches(filename, "skin.png") ? new StringBuilder() : new StringBuilder();
        String path = Concat.finish(builder.append(App.Companion.getApp().getFilesDir().getAbsolutePath()), File.separator, filename);
        return isInsideFilesDir(path) ? path : "";
    }

    private static boolean isInsideFilesDir(String path) {
        try {
            String base = App.Companion.getApp().getFilesDir().getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static final void loadCatalog() {
        ObservedSource observed = PostsSingle.of(App.Companion.getApp().getFilesDir().getAbsolutePath())
                .observeOn(WorkSchedulers.IO);
        CatalogLoader loader = CatalogLoader.INSTANCE;
        LoadMapAdapter loadStep = new LoadMapAdapter(0, loader);
        MappedSource loaded = new MappedSource<>(observed, loadStep);
        CatalogParser parser = CatalogParser.INSTANCE;
        ParseMapAdapter parseStep = new ParseMapAdapter(0, parser);
        MappedSource parsed = new MappedSource<>(loaded, parseStep);
        CatalogMapper mapper = CatalogMapper.INSTANCE;
        ConvertMapAdapter convertStep = new ConvertMapAdapter(0, mapper);
        PostsSingle mapped = new MappedSource<>(parsed, convertStep);
        CatalogFilter filter = CatalogFilter.INSTANCE;
        PostsSingle filtered = mapped.flatMap(new FilterFlatMapAdapter(0, filter)).observeOn(UiSchedulers.main());
        CatalogSuccess success = CatalogSuccess.INSTANCE;
        ResultConsumerAdapter onSuccess = new ResultConsumerAdapter(0, success);
        CatalogError error = CatalogError.INSTANCE;
        ErrorConsumerAdapter onError = new ErrorConsumerAdapter(0, error);
        NoOps.NoOpAction noOpAction = NoOps.ACTION;
        filtered.subscribe(new CallbackObserver<>(onSuccess, onError, noOpAction));
    }

    public static boolean fileExists(String filename) {
        Checks.checkParameter("filename", filename);
        String path = getFilePath(filename);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                return true;
            }
        }
        return false;
    }

    public static final class DownloadTask {
        public CallbackObserver subscription;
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
            fileKey = Checks.areEqual(postFile.fileName, "skin.png") ? postFile.id + postFile.fileName : postFile.fileName;
            filePath = PostDownloader.getFilePath(fileKey);
            progress = new MutableLiveData<>(Integer.valueOf(0));
        }

        public final void scheduleRetry() {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            IoThreadScheduler scheduler = WorkSchedulers.IO;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            DelayedSource delayed = new DelayedSource(Math.max(100L, 0L), unit, scheduler);
            final class FileStateLambda extends BaseLambda implements ValueCallback {
                @Override
                public final Object invoke(Object o) {
                    Long tick = (Long) o;
                    return FileUtils.fileState(DownloadTask.this.filePath);
                }

                public FileStateLambda() {
                    super(1);
                }
            }
            FileStateLambda fileStateLambda = new FileStateLambda();
            TickMapAdapter tickMapper = new TickMapAdapter(0, fileStateLambda);
            PostsSingle mapped = new MappedSource<>(delayed, tickMapper);
            RetryResult result = RetryResult.INSTANCE;
            TickConsumerAdapter onSuccess = new TickConsumerAdapter(0, result);
            RetryError error = RetryError.INSTANCE;
            TickErrorAdapter onError = new TickErrorAdapter(0, error);
            EmptyCompletion onComplete = new EmptyCompletion();
            mapped.subscribe(new CallbackObserver<>(onSuccess, onError, onComplete));
        }
    }

    public interface DownloadListener {
        void onUpdate(Post.PostFile postFile);
    }
}
