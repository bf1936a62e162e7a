package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Run after a dialog opens: shows the keyboard for the field in payload. */
public final class DelayedAction implements Runnable {
    public Object target;
    public Object payload;
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        View field = (View) payload;
        InputMethodManager input = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
