/*
 * A vertical, centered LinearLayout that inflates the downloading layout and binds its button,
 * progress container, progress bar and filename text. It fails at construction if an expected
 * child is absent. Setters forward text and progress to the bound views. Button clicks go to a
 * DownloadButtonClickListener built with this view, and onClickButton holds a replaceable callback
 * that does nothing by default.
 */
package ui.download;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import checks.Checks;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brarato.mod.master.craft.mine.R;

import databinding.ViewDownloadingBinding;

import com.brarato.mod.master.craft.mine.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadingView extends LinearLayout {
    public ViewDownloadingBinding binding;
    public Function1<? super View, Unit> onClickButton;

    public DownloadingView(Context context) {
        super(context);

        // Inflated without attaching, so that the layout root can be added as this view's child on
        // the next line.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_downloading, this, false);
        addView(inflate);
        // missingId always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int missingId = R.id.btn_download;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_download);
        if (button != null) {
            missingId = R.id.l_pb_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.l_pb_container);
            if (frameLayout != null) {
                missingId = R.id.pb_loading;
                RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_loading);
                if (roundCornerProgressBar != null) {
                    missingId = R.id.tv_filename;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_filename);
                    if (textView != null) {
                        missingId = R.id.tv_progress;
                        // tv_progress only has to exist; it is not stored in the binding.
                        if (ViewBindings.findChildViewById(inflate, R.id.tv_progress) != null) {
                            this.binding = new ViewDownloadingBinding((LinearLayout) inflate, button, frameLayout, roundCornerProgressBar, textView);
                            // A no-op default that stays until setOnClickButton replaces it.
                            this.onClickButton = (View clicked) -> Unit.INSTANCE;
                            setGravity(Gravity.CENTER);
                            setOrientation(LinearLayout.VERTICAL);

                            // Set listener on button
                            this.binding.btnDownload.setOnClickListener(new DownloadButtonClickListener(this));

                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the recorded id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final Function1<View, Unit> getOnClickButton() {
        // An unchecked cast from the wildcard type that the field is declared with.
        return (Function1<View, Unit>) this.onClickButton;
    }

    public final void setOnClickButton(Function1<? super View, Unit> callback) {
        Checks.checkParameter("<set-?>", callback);
        this.onClickButton = callback;
    }

    public final void setButtonText(String text) {
        Checks.checkParameter("text", text);
        this.binding.btnDownload.setText(text);
    }

    /**
     * Overload that takes a string resource id instead of literal text.
     */
    public final void setButtonText(int textRes) {
        this.binding.btnDownload.setText(textRes);
    }

    public final void setFilename(String filename) {
        Checks.checkParameter("filename", filename);
        this.binding.tvFilename.setText(filename);
    }

    /**
     * Passes the value unchanged to the round-corner progress bar, whose own range decides how it
     * is drawn.
     */
    public final void setProgress(float progress) {
        this.binding.pbLoading.setProgress(progress);
    }

    /**
     * Hides the progress container and shows the download button through the ViewUtils helpers.
     */
    public final void showDownloading() {
        FrameLayout frameLayout = this.binding.lPbContainer;
        Checks.checkExpression("views.lPbContainer", frameLayout);
        ViewUtils.hide(frameLayout);
        Button button = this.binding.btnDownload;
        Checks.checkExpression("views.btnDownload", button);
        ViewUtils.show(button);
    }
}
