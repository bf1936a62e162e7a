/*
 * Collects a dialog's parts into a DialogParams through chained setters, then show builds an
 * AppAlertDialog from them in one pass. Each part is applied only when it was set: a title or
 * message that isn't null, a layout id other than 0, a positive label, and the cancel flag. show
 * then displays the dialog and returns it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Context;
import android.view.LayoutInflater;

/** Builds and shows an AppAlertDialog: title, message, a view from a layout, OK and cancel buttons. */
public final class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public AlertDialogBuilder setView(int layout) {
        params.viewLayout = layout;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        // The label is turned into text from its resource id right away, using the params'
        // context.
        params.positiveText = params.context.getText(text);
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder addCancelButton() {
        params.cancelButton = true;
        return this;
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = new AppAlertDialog(params.context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.viewLayout != 0) {
            dialog.setView(LayoutInflater.from(params.context).inflate(params.viewLayout, null));
        }
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.cancelButton) {
            // The negative button gets the platform's cancel text and no listener, so clicking it
            // only closes the dialog.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.context.getText(android.R.string.cancel),
                    (DialogInterface.OnClickListener) null);
        }
        dialog.show();
        return dialog;
    }
}
