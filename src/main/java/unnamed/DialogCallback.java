/*
 * Turns the dialog's OK click into a FeedSuspendAction of kind 5, launched in the scope of the
 * target's view lifecycle owner.
 */
package unnamed;

import android.content.DialogInterface;

/** OK of the blocked-words dialog: saves what was typed (FeedSuspendAction 5). */
public final class DialogCallback implements DialogInterface.OnClickListener {
    /**
     * Must be set before the click, since onClick reads its view owner.
     */
    public FeedSettingsFragment target;
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CoroutineUtils.launch(LifecycleScopes.scopeOf(target.viewOwner()), null, null, new FeedSuspendAction(dialog, target, null, 5), 3);
    }
}
