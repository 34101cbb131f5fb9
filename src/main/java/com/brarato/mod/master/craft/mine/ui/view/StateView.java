package com.brarato.mod.master.craft.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** Takes a list's place while it loads, has no data or failed: a progress, a message, a button. */
public final class StateView extends LinearLayout {
    public final ProgressBar progress;
    public final TextView message;
    public final Button button;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        button = new Button(context);
        addView(progress);
        addView(message);
        addView(button);
    }

    /**
     * Shows the view: the progress while loading, the text (none for 0) and the button (none for 0)
     * that runs action. defaultsMask is the default-argument mask the callers still pass; it is not
     * used.
     */
    public static void showState(StateView view, boolean loading, int textRes, int buttonTextRes,
                                 Function0<?> action, int defaultsMask) {
        view.setVisibility(VISIBLE);
        view.progress.setVisibility(loading ? VISIBLE : GONE);
        view.message.setVisibility(textRes != 0 ? VISIBLE : GONE);
        if (textRes != 0) {
            view.message.setText(textRes);
        }
        view.button.setVisibility(buttonTextRes != 0 ? VISIBLE : GONE);
        if (buttonTextRes != 0) {
            view.button.setText(buttonTextRes);
            view.button.setOnClickListener(action == null ? null : (View v) -> action.invoke());
        }
    }
}
