/*
 * Takes no arguments. It sets "rating_success" to true in the main activity's preferences, then
 * opens the review flow through RatingUtils.openReview.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main;

import kotlin.Unit;

import app.overlay.RatingUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RatingSuccessCallback extends Lambda implements Function0 {
   public final ActivityMain activity;

   public RatingSuccessCallback(ActivityMain activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // The flag is written before the review opens.
      this.activity.preferences.putBoolean("rating_success", true);
      RatingUtils.openReview(this.activity);
      return Unit.INSTANCE;
   }
}
