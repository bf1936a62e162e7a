package unnamed;

import android.content.Context;

/** What a dialog builder has been given so far. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int viewLayout;
    public CharSequence positiveText;
    public android.content.DialogInterface.OnClickListener positiveListener;
    public boolean cancelButton;

    public DialogParams(Context context) {
        this.context = context;
    }
}
