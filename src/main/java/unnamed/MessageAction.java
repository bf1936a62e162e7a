package unnamed;

import android.content.DialogInterface;

/** Kind 1: runs its callback when the message dialog is dismissed. */
public final class MessageAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public Func0 callback;

    public MessageAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.invoke();
    }
}
