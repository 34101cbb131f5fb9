/*
 * Takes the text typed into the issue dialog opened by ReportOptionHandler and reports it as a
 * YandexMetrica "Message" event. The event also carries the post's category, id and title read
 * from ActivityDownload, plus the version name of the package looked up by name.
 */
package com.brarato.mod.master.craft.mine.ui.activity.download;

import android.content.pm.PackageInfo;

import com.brarato.mod.master.craft.mine.App;
import com.yandex.metrica.YandexMetrica;

import model.Post;

import checks.Checks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class IssueMessageHandler extends Lambda implements Function1 {
    /**
     * The post is read from this activity when invoke runs, not when the handler is built.
     */
    public final ActivityDownload activity;

    @Override
    public Object invoke(final Object o) {
        final String message = (String) o;
        Checks.checkParameter("message", message);
        if (this.activity.post != null) {
            try {
                final PackageInfo packageInfo = App.Companion.getApp().getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
                Checks.checkExpression("App.app.getPackageManage\u2026m.mojang.minecraftpe\", 0)", packageInfo);
                Checks.checkExpression("packageInfo.versionName", packageInfo.versionName);
            } catch (Exception ex) {
            }

            String versionName;
            // If the package is not installed, getPackageInfo throws NameNotFoundException and
            // Version is sent as an empty string. Any other exception in this block gives the same
            // result.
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
                // LinkedHashMap keeps the attributes in the order they are put.
                final Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("Category", post.category);
                linkedHashMap.put("Id", post.id);
                linkedHashMap.put("Title", post.title);
                linkedHashMap.put("Version", versionName);
                linkedHashMap.put("Message", message);
                YandexMetrica.reportEvent("Message", linkedHashMap);
                return kotlin.Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("post");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw null;
        }
    }

    public IssueMessageHandler(final ActivityDownload activity) {
        super(1);
        this.activity = activity;
    }
}
