package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Kind 1: runs its callback when the message dialog is dismissed. */
public final class MessageAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public Function0 callback;

    public MessageAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.invoke();
    }
}
