/*
 * Runs after the rating dialog succeeds. It stores rating_success as true, which stops onUpdate in
 * ActivityDownload from offering the prompt again, then calls RatingUtils.openReview with the
 * activity.
 */
package com.brarato.mod.master.craft.mine.ui.activity.download;

import app.overlay.RatingUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatingSuccessHandler extends Lambda implements Function0 {
    public final ActivityDownload activity;

    @Override
    public Object invoke() {
        this.activity.preferences.putBoolean("rating_success", true);
        RatingUtils.openReview(this.activity);
        return kotlin.Unit.INSTANCE;
    }

    public RatingSuccessHandler(final ActivityDownload activity) {
        super(0);
        this.activity = activity;
    }
}
