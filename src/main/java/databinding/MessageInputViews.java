/*
 * Holds the issue dialog's views: a message input plus the cancel and send buttons. getRoot gives
 * the dialog the layout to show.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_issue: the message input, cancel and send. */
public final class MessageInputViews implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnCancel;
    public final Button btnSend;
    /** et_input */
    public final EditText input;

    /**
     * etInput is stored under the field name input.
     */
    public MessageInputViews(ConstraintLayout root, Button btnCancel, Button btnSend, EditText etInput) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.input = etInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
