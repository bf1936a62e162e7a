package unnamed;

import android.content.DialogInterface;

/** A choice in the preview-images dialog: saves it (FeedSuspendAction 6) and closes the dialog. */
public final class DialogSelection {
    public FeedSettingsFragment target;
    public Object payload;
    public final int kind;

    public DialogSelection(int kind) {
        this.kind = kind;
    }

    /** show is true, hide false, follow settings null. */
    public void select(Boolean showPreviewImages) {
        CoroutineUtils.launch(LifecycleScopes.scopeOf(target.viewOwner()), null, null, new FeedSuspendAction(target, showPreviewImages, null, 6), 3);
        ((DialogInterface) payload).dismiss();
    }
}
