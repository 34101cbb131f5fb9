package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The app's dialogs: a window without a title that shows the layout it is given. */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
