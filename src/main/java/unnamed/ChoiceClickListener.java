package unnamed;

import android.view.View;

/** One radio button of the preview-images dialog: kind 0 show, 1 hide, 2 follow settings. */
public final class ChoiceClickListener implements View.OnClickListener {
    public DialogSelection target;
    public final int kind;

    public ChoiceClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        target.select(kind == 0 ? Boolean.TRUE : kind == 1 ? Boolean.FALSE : null);
    }
}
