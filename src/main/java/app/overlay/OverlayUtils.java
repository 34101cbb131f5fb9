package app.overlay;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.brarato.mod.master.craft.mine.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The rating prompts. */
public final class OverlayUtils {
    /** Asks whether the user likes the app; the answer goes to onAnswer. */
    public static void showLikePrompt(Activity activity, Function1<? super Boolean, ?> onAnswer) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rating_like_question)
                .setPositiveButton(R.string.yes, (dialog, which) -> onAnswer.invoke(true))
                .setNegativeButton(R.string.no, (dialog, which) -> onAnswer.invoke(false))
                .show();
    }

    /** Asks for a rating; the rate button runs onRate. */
    public static void showRatingDialog(Activity activity, Function0<?> onRate) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rating_ask)
                .setPositiveButton(R.string.rating_rate, (dialog, which) -> onRate.invoke())
                .setNegativeButton(R.string.rating_later, null)
                .show();
    }
}
