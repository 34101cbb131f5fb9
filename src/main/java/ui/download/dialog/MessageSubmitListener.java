package ui.download.dialog;

import android.view.View;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.download.IssueMessageHandler;

import databinding.MessageInputViews;

import dialog.AppDialog;

import kotlin.jvm.functions.Function1;

/**
 * A simple "on click" listener that receives the user message input and sends it to
 * a registered listener
 */
public final class MessageSubmitListener implements View.OnClickListener {

    public final MessageInputViews views;
    public final Function1 messageListener;
    public final AppDialog dialog;

    public MessageSubmitListener(MessageInputViews views, IssueMessageHandler messageListener, AppDialog dialog){
        this.views = views;
        this.messageListener = messageListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is not trimmed, so spaces count toward the length check; "   a" has four
        // characters and is accepted.
        final String userMsg = views.input.getText().toString();

        // Messages of three characters or fewer are rejected
        if(userMsg.length() > 3){
            messageListener.invoke(userMsg);
            // Only accepted input closes the dialog; a short message leaves it open with a toast
            // so the user can retry.
            dialog.dismiss();
        } else App.Companion.showResourceToast(App.companion, R.string.di_issue_enter_your_message);
    }
}
