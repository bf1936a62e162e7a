package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The dialog an AlertDialogBuilder shows (the platform AlertDialog). */
public final class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
