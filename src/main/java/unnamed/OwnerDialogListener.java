package unnamed;

import android.content.DialogInterface;

/**
 * The confirmations of the settings screen's account row: kind 0 deletes all data, kind 1 logs out
 * (the synced data goes with the account). The row then shows the local account.
 */
public final class OwnerDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public SettingsFragment target;

    public OwnerDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.getViewModel().deleteAllData();
        target.dispatchLogOutAction();
    }
}
