package ui.download;

import android.view.View;

/** The download button's click: hands the button to the view's onClickButton. */
public final class DownloadButtonClickListener implements View.OnClickListener {
    public final DownloadingView view;

    public DownloadButtonClickListener(DownloadingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View button) {
        view.onClickButton.invoke(button);
    }
}
