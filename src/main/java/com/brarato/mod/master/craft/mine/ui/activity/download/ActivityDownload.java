/*
 * Runs the download screen for one post. onCreate parses the post from the "post" intent extra and
 * builds one DownloadRow per post file inside l_downloads. It then stores itself in
 * PostDownloader.listenerRef, and onUpdate refreshes every row and may offer a rating prompt. A
 * native ad is rendered at once if ActivityAnimator reports it ready, otherwise on a
 * "native_loaded" broadcast; "reward_loaded" broadcasts refresh all rows. Back presses go through
 * confirmCancelIfDownloading, which either asks before cancelling active tasks or deletes
 * unfinished files. The handler classes in this package read post and preferences from this
 * activity's public fields.
 */
package com.brarato.mod.master.craft.mine.ui.activity.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.ActivityAnimator;

import app.download.MenuClickHandler;
import app.download.PostDownloader;
import app.overlay.OverlayUtils;
import prefs.AppPreferences;
import prefs.ItemHelper;
import prefs.PrefsStore;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;
import com.yandex.metrica.YandexMetrica;

import model.Post;

import databinding.DownloadBinding;
import databinding.NativeAdBinding;

import checks.Checks;

import dialog.AppDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.clicks.ClickDispatcher;

import items.DownloadRow;
import favouritesnav.ToolbarBackListener;
import items.NativeAdRenderer;

import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import ui.download.dialog.DialogDismissListener;

import io.reactivex.internal.observers.LambdaObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDownload extends AppCompatActivity implements PostDownloader.DownloadListener {
    /**
     * Set to this in onCreate before the ad receiver can be registered; the native_loaded receiver
     * throws an uninitialized-property exception if it is still null.
     */
    public ActivityDownload activity;
    /**
     * Null until onCreate binds the inflated layout; each later use checks it and throws an
     * uninitialized-property exception when it is null.
     */
    public DownloadBinding binding;
    /**
     * Holds one DownloadRow per file of post, in the order of post.files. It is rebuilt in
     * onCreate and walked by onUpdate, the reward receiver, confirmCancelIfDownloading and the
     * cancel callback.
     */
    public final ArrayList downloadItems = new ArrayList();
    /**
     * Source of the first_download, rating_success and last_rating_dialog_show values;
     * RatingSuccessHandler writes rating_success through it.
     */
    public final PrefsStore preferences = new AppPreferences();
    /**
     * Parsed from the intent in onCreate; IssueMessageHandler and ReportOptionHandler read its
     * category, id and title when they run.
     */
    public Post post;
    public final ItemHelper helper = new ItemHelper();
    /** The receivers registered in onCreate, unregistered when the screen goes. */
    private BroadcastReceiver adReceiver;
    private BroadcastReceiver rewardReceiver;

    @Override
    public final void onUpdate(final Post.PostFile postFile) {
        Checks.checkParameter("postFile", postFile);
        final SharedPreferences prefs = this.preferences.prefs;
        boolean canShowRating = true;
        final boolean firstDownload = prefs.getBoolean("first_download", true);
        final boolean ratingSuccess = this.preferences.prefs.getBoolean("rating_success", false);
        // Example: if the prompt was last shown 30 minutes ago, the difference is 1,800,000 ms,
        // which is not above 3,600,000, so no prompt appears. After 61 minutes the gap exceeds an
        // hour and a prompt is allowed.
        final long ratingDialogLastShow = this.preferences.prefs.getLong("last_rating_dialog_show", 0L);
        // the rating prompt is shown at most once per hour
        if (System.currentTimeMillis() - ratingDialogLastShow <= DateUtils.HOUR_IN_MILLIS) {
            // With last_rating_dialog_show still at its default 0,
            // the difference is the full current time, so this check passes on the first try.
            canShowRating = false;
        }

        // The loop ends only by returning after the last row, so rows after the one that opened a
        // prompt are still refreshed.
        final Iterator iterator = this.downloadItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            final DownloadRow downloadRow = (DownloadRow) iterator.next();
            downloadRow.refresh();
            // The prompt is offered only while first_download is true and rating_success is false.
            // It also needs a row whose fileKey PostDownloader.fileExists accepts.
            if (firstDownload && !ratingSuccess) {
                if (PostDownloader.fileExists(downloadRow.fileKey) && canShowRating) {
                    // The flag and timestamp are stored before the prompt opens, so later calls
                    // skip it whatever the user answers; the rest of this call skips it too.
                    this.preferences.putBoolean("first_download", false);

                    final PrefsStore preferenceStore = this.preferences;
                    final long currentTimeMillis = System.currentTimeMillis();
                    final SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                    editor.putLong("last_rating_dialog_show", currentTimeMillis);
                    // commit writes synchronously, so the new timestamp is stored before the
                    // prompt opens.
                    editor.commit();

                    // RatingPromptCallback receives the like prompt's answer and opens the rating
                    // dialog only when it is true.
                    OverlayUtils.showLikePrompt(this, new RatingPromptCallback());
                    canShowRating = false;
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = this.getLayoutInflater().inflate(R.layout.activity_download, null, false);
        // missingId always names the view currently being looked up: i_ad_view, then
        // l_ad_container, l_downloads and tb_toolbar. The first lookup that returns null leaves
        // its id for the exception at the end.
        int missingId = R.id.i_ad_view;
        final View adView = ViewBindings.findChildViewById(view, R.id.i_ad_view);
        if (adView != null) {
            final NativeAdBinding nativeAd = NativeAdBinding.bind(adView);
            missingId = R.id.l_ad_container;
            final FrameLayout lAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.l_ad_container);
            if (lAdContainer != null) {
                missingId = R.id.l_downloads;
                final LinearLayout lDownloadsView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_downloads);
                if (lDownloadsView != null) {
                    missingId = R.id.tb_toolbar;
                    final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.tb_toolbar);
                    if (toolbar != null) {
                        final ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new DownloadBinding(root, nativeAd, lAdContainer, lDownloadsView, toolbar);
                        this.setContentView(root);
                        // The post extra holds the Post as JSON, and Gson maps it onto the Post
                        // class.
                        final Object fromJson = new Gson().fromJson(this.getIntent().getStringExtra("post"), Post.class);
                        Checks.checkExpression("Gson().fromJson(intent.g\u2026post\"), Post::class.java)", fromJson);
                        this.post = (Post) fromJson;

                        final DownloadBinding binding = this.binding;
                        final Post post = this.post;
                        if (binding != null) {
                            // The title is the act_download_title string formatted with the post
                            // title.
                            binding.toolbar.setTitle(this.getString(R.string.act_download_title, post.title));
                            final DownloadBinding binding2 = this.binding;
                            if (binding2 != null) {
                                // Back-arrow and menu clicks go to ToolbarBackListener and
                                // MenuClickHandler, both given this activity.
                                binding2.toolbar.setNavigationOnClickListener(new ToolbarBackListener(0, this));
                                final DownloadBinding binding3 = this.binding;
                                if (binding3 != null) {
                                    binding3.toolbar.setOnMenuItemClickListener(new MenuClickHandler(this));
                                    activity = this;

                                    // If the native ad is already loaded, it is rendered into
                                    // i_ad_view now and reported with IsReady true. Otherwise
                                    // rendering waits for the native_loaded broadcast.
                                    if (ActivityAnimator.INSTANCE.isReady) {
                                        Log.d("ADS", "isReady");
                                        final DownloadBinding binding4 = binding;
                                        if (binding4 != null) {
                                            final NativeAdBinding iAdView = binding4.iAdView;
                                            Checks.checkExpression("ui.iAdView", iAdView);
                                            new NativeAdRenderer(this, iAdView);
                                            final Map linkedHashMap = new LinkedHashMap();
                                            linkedHashMap.put("Category", "DownloadActivity");
                                            linkedHashMap.put("IsReady", true);
                                            YandexMetrica.reportEvent("ViewNativeAd", linkedHashMap);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("ui");
                                            throw null;
                                        }
                                    } else {
                                        Log.d("ADS", "isNotReady");
                                        final IntentFilter intentFilter = new IntentFilter();
                                        intentFilter.addAction("native_loaded");
                                        this.registerReceiver(this.adReceiver = new BroadcastReceiver() {
                                            @Override
                                            public void onReceive(final Context context, final Intent intent) {
                                                Log.d("Native", "BroadcastReceiver Work");
                                                final ActivityDownload context2 = ActivityDownload.this;

                                                final ActivityDownload activity = context2.activity;
                                                if (activity == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("context2");
                                                    throw null;
                                                }

                                                final DownloadBinding binding = context2.binding;
                                                if (binding != null) {
                                                    new NativeAdRenderer(activity, binding.iAdView);
                                                    context2.unregisterReceiver(this);
                                                    context2.adReceiver = null;
                                                    final Map linkedHashMap = new LinkedHashMap();
                                                    linkedHashMap.put("Category", "DownloadActivity");
                                                    linkedHashMap.put("IsReady", false);
                                                    YandexMetrica.reportEvent("ViewNativeAd", linkedHashMap);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                                throw null;
                                            }
                                        }, intentFilter);
                                    }

                                    // Starts from an empty list and an empty container, so each
                                    // file of post gets exactly one row and one set of views.
                                    this.downloadItems.clear();
                                    final DownloadBinding binding5 = this.binding;
                                    if (binding5 != null) {
                                        binding5.lDownloads.removeAllViews();
                                        final Post post2 = this.post;
                                        if (post2 != null) {
                                            final Iterator iterator = post2.files.iterator();
                                            while (iterator.hasNext()) {
                                                final ActivityDownload owner = this;
                                                final Post.PostFile postFile = (Post.PostFile) iterator.next();
                                                final Post post3 = owner.post;
                                                if (post3 != null) {
                                                    final DownloadBinding binding6 = owner.binding;
                                                    if (binding6 != null) {
                                                        final LinearLayout lDownloads = binding6.lDownloads;
                                                        Checks.checkExpression("ui.lDownloads", lDownloads);
                                                        // Each DownloadRow is given the container, the post
                                                        // and its file; the list keeps it for refreshes and
                                                        // id lookups.
                                                        final DownloadRow downloadRow = new DownloadRow(this, post3, postFile, lDownloads);
                                                        this.downloadItems.add(downloadRow);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("post");
                                                    throw null;
                                                }
                                            }

                                            // Stores this activity as PostDownloader's listener
                                            // behind a WeakReference, so that stored reference
                                            // alone does not keep a destroyed activity from being
                                            // collected.
                                            PostDownloader.listenerRef = new WeakReference<>(this);

                                            final IntentFilter intentFilter2 = new IntentFilter();
                                            intentFilter2.addAction("reward_loaded");
                                            this.registerReceiver(this.rewardReceiver = new BroadcastReceiver() {
                                                @Override
                                                public void onReceive(final Context context, final Intent intent) {
                                                    Log.d("Reward", "BroadcastReceiver Work");
                                                    final Iterator<DownloadRow> iterator = ActivityDownload.this.downloadItems.iterator();
                                                    while (iterator.hasNext()) {
                                                        final DownloadRow downloadRow = iterator.next();
                                                        downloadRow.refresh();
                                                    }
                                                }
                                            }, intentFilter2);

                                            // Reported only after every step above has succeeded.
                                            YandexMetrica.reportEvent("OpenDownloadScreen");
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("post");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("ui");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    protected void onDestroy() {
        if (this.adReceiver != null) {
            this.unregisterReceiver(this.adReceiver);
        }
        if (this.rewardReceiver != null) {
            this.unregisterReceiver(this.rewardReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (!this.confirmCancelIfDownloading()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true and opens the cancel dialog if any row's file id is a key in
     * PostDownloader.activeTasks. Otherwise returns false and calls deleteUnfinishedFiles. Missing dialog views
     * throw.
     */
    public final boolean confirmCancelIfDownloading() {
        boolean downloading = false;
        final Iterator iterator = this.downloadItems.iterator();
        // Every row is checked even after a match, because the flag only ever goes from false to
        // true.
        while (iterator.hasNext()) {
            final DownloadRow downloadRow = (DownloadRow) iterator.next();
            final String id = downloadRow.file.id;
            Checks.checkParameter("id", id);
            if (PostDownloader.activeTasks.containsKey(id)) {
                downloading = true;
            }
        }

        if (downloading) {
            // The callback is built first so that btn_no's ClickDispatcher can be given it
            // together with the dialog.
            final CancelDownloadsCallback cancelCallback = new CancelDownloadsCallback();

            final AppDialog appDialog = new AppDialog(this);
            final View view = appDialog.getLayoutInflater().inflate(R.layout.dialog_cancel_download, null, false);
            // As in onCreate, missingId follows the lookups btn_no, btn_yes and tv_message;
            // tv_message is only checked for presence.
            int missingId = R.id.btn_no;
            final Button btnNo = (Button) ViewBindings.findChildViewById(view, R.id.btn_no);
            if (btnNo != null) {
                missingId = R.id.btn_yes;
                final Button btnYes = (Button) ViewBindings.findChildViewById(view, R.id.btn_yes);
                if (btnYes != null) {
                    missingId = R.id.tv_message;
                    if (ViewBindings.findChildViewById(view, R.id.tv_message) != null) {
                        appDialog.setContentView((ConstraintLayout) view);
                        btnNo.setOnClickListener(new ClickDispatcher(2, cancelCallback, appDialog));
                        // btn_yes gets a DialogDismissListener on the dialog; the cancel callback
                        // is handed only to btn_no's dispatcher.
                        btnYes.setOnClickListener(new DialogDismissListener(appDialog));
                        appDialog.show();
                        // Returns true here, so onBackPressed leaves the screen open while the
                        // dialog is shown.
                        return downloading;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // No task is running, so unfinished files are removed before false lets the caller
            // close the screen.
            PostDownloader.deleteUnfinishedFiles();
        }

        return downloading;
    }

    /**
     * Function1 handed to OverlayUtils.showLikePrompt. The argument is cast to Boolean, so a
     * non-Boolean value throws ClassCastException and null throws on unboxing.
     */
    private final class RatingPromptCallback extends Lambda implements Function1 {
        RatingPromptCallback() {
            super(1);
        }

        @Override
        public Object invoke(final Object o) {
            if ((Boolean) o) {
                final ActivityDownload download = ActivityDownload.this;
                // RatingSuccessHandler, given this activity, runs when the rating dialog calls it
                // back.
                OverlayUtils.showRatingDialog(download, new RatingSuccessHandler(download));
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    // Cancels every running download of this post, then closes the screen
    private final class CancelDownloadsCallback extends Lambda implements Function0 {
        CancelDownloadsCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Only tasks whose id belongs to a row of this post are touched; any other entries of
            // activeTasks stay as they are.
            final Iterator iterator = ActivityDownload.this.downloadItems.iterator();
            while (iterator.hasNext()) {
                final DownloadRow downloadRow = (DownloadRow) iterator.next();
                final String id = downloadRow.file.id;
                Checks.checkParameter("id", id);
                final HashMap<String, PostDownloader.DownloadTask> tasks = PostDownloader.activeTasks;
                final PostDownloader.DownloadTask task = tasks.get(id);
                if (task != null) {
                    // The subscription is disposed before task.cancel so its observer stops
                    // receiving events; a null subscription is skipped.
                    final LambdaObserver disposable = task.subscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    task.cancel();
                    App.Companion.showFormattedToast(R.string.act_download_toast_downloading_canceled, task.postFile.fileName);
                    // The entry is removed by the task's own postFile.id. The loop walks the row
                    // list, not the map, so removal during it is allowed.
                    tasks.remove(task.postFile.id);
                }
            }
            // finish runs even when no row had an active task.
            ActivityDownload.this.finish();
            return kotlin.Unit.INSTANCE;
        }
    }
}
