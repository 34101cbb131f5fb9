/*
 * Maps an integer option to a report action for the post shown in an ActivityDownload. Options 0
 * and 1 send a YandexMetrica event tagged with the post's category, id, title and the looked-up
 * package version. Option 2 opens the issue dialog, whose send button hands the typed text to
 * IssueMessageHandler. Any other value does nothing.
 */
package com.brarato.mod.master.craft.mine.ui.activity.download;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;
import com.yandex.metrica.YandexMetrica;

import model.Post;

import checks.Checks;

import databinding.MessageInputViews;

import dialog.AppDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.download.dialog.MessageSubmitListener;

import ui.download.dialog.DialogDismissListener;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ReportOptionHandler extends Lambda implements Function1 {
    public final ActivityDownload activity;

    /**
     * The argument must be a Number, which intValue turns into the option. Values other than 0, 1
     * and 2 hit the default branch and return Unit with no effect.
     */
    @Override
    public Object invoke(final Object o) {
        switch (((Number) o).intValue()) {
            default:
                return kotlin.Unit.INSTANCE;
            // Option 2 builds the IssueMessageHandler before the dialog, so MessageSubmitListener
            // can pass the entered message on to it.
            case 2: {
                final ActivityDownload activityDownload = this.activity;
                final IssueMessageHandler messageHandler = new IssueMessageHandler(activityDownload);
                Checks.checkParameter("activity", activityDownload);

                final AppDialog appDialog = new AppDialog(activityDownload);
                final View view = appDialog.getLayoutInflater().inflate(R.layout.dialog_issue, null, false);
                // missingId follows the lookups btn_cancel, btn_send, et_input and tv_describe.
                // The first one that returns null leaves its id for the exception message.
                int missingId = R.id.btn_cancel;
                final Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
                if (btnCancel != null) {
                    missingId = R.id.btn_send;
                    final Button btnSend = (Button) ViewBindings.findChildViewById(view, R.id.btn_send);
                    if (btnSend != null) {
                        missingId = R.id.et_input;
                        final EditText etInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_input);
                        if (etInput != null) {
                            missingId = R.id.tv_describe;
                            if (ViewBindings.findChildViewById(view, R.id.tv_describe) != null) {
                                final ConstraintLayout root = (ConstraintLayout) view;
                                // MessageInputViews groups the root, both buttons and the input
                                // field, and is passed to MessageSubmitListener.
                                final MessageInputViews messageInputViews = new MessageInputViews(root, btnCancel, btnSend, etInput);
                                appDialog.setContentView(root);
                                // btn_cancel gets a DialogDismissListener and no message handler;
                                // only btn_send is wired to IssueMessageHandler.
                                btnCancel.setOnClickListener(new DialogDismissListener(appDialog));
                                btnSend.setOnClickListener(new MessageSubmitListener(messageInputViews, messageHandler, appDialog));
                                appDialog.show();
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Reached only when a required view is missing from dialog_issue.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Option 1 reports "Not Downloading"; it differs from option 0 only in the event name.
            case 1:
                if (this.activity.post == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                } else {
                    try {
                        final PackageInfo packageInfo = App.Companion.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
                        Checks.checkExpression("App.app.getPackageManage\u2026m.mojang.minecraftpe\", 0)", packageInfo);
                        Checks.checkExpression("packageInfo.versionName", packageInfo.versionName);
                    } catch (Exception ex) {
                    }

                    String versionName;
                    // A failed lookup, for example when the package is not installed, leaves
                    // Version as an empty string.
                    try {
                        final PackageInfo packageInfo2 = App.Companion.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
                        Checks.checkExpression("App.app.getPackageManage\u2026m.mojang.minecraftpe\", 0)", packageInfo2);
                        versionName = packageInfo2.versionName;
                        Checks.checkExpression("packageInfo.versionName", versionName);
                    } catch (Exception ex2) {
                        versionName = "";
                    }
                    final Post post = this.activity.post;
                    if (post != null) {
                        final Map linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put("Category", post.category);
                        linkedHashMap.put("Id", post.id);
                        linkedHashMap.put("Title", post.title);
                        linkedHashMap.put("Version", versionName);
                        YandexMetrica.reportEvent("Not Downloading", linkedHashMap);
                        return kotlin.Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                }
            // Option 0 reports "Not Working" with the same four attributes as option 1.
            case 0:
                if (this.activity.post == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                } else {
                    try {
                        final PackageInfo packageInfo3 = App.Companion.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
                        Checks.checkExpression("App.app.getPackageManage\u2026m.mojang.minecraftpe\", 0)", packageInfo3);
                        Checks.checkExpression("packageInfo.versionName", packageInfo3.versionName);
                    } catch (Exception ex3) {
                    }

                    String versionName2;
                    try {
                        final PackageInfo packageInfo4 = App.Companion.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
                        Checks.checkExpression("App.app.getPackageManage\u2026m.mojang.minecraftpe\", 0)", packageInfo4);
                        versionName2 = packageInfo4.versionName;
                        Checks.checkExpression("packageInfo.versionName", versionName2);
                    } catch (Exception ex4) {
                        versionName2 = "";
                    }
                    // The post is read again at this point; if it is null, an
                    // uninitialized-property exception is thrown instead of sending the event.
                    final Post post2 = this.activity.post;
                    if (post2 != null) {
                        final Map linkedHashMap2 = new LinkedHashMap();
                        linkedHashMap2.put("Category", post2.category);
                        linkedHashMap2.put("Id", post2.id);
                        linkedHashMap2.put("Title", post2.title);
                        linkedHashMap2.put("Version", versionName2);
                        YandexMetrica.reportEvent("Not Working", linkedHashMap2);
                        return kotlin.Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                }
        }
    }

    public ReportOptionHandler(final ActivityDownload activity) {
        super(1);
        this.activity = activity;
    }
}
