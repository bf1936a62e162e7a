package unnamed;

import android.app.AlertDialog;
import android.app.Fragment;
import android.util.Log;

public final class UiUtils {
    private UiUtils() {
    }

    public static Databases database(FeedsModel model) {
        return Databases.get(model.app);
    }

    /** Logs the failure and shows its message in a dialog while the screen is attached. */
    public static void showError(Fragment fragment, Throwable e) {
        Log.e("Vestifeed", "Action failed", e);
        if (fragment.getActivity() != null) {
            new AlertDialog.Builder(fragment.getActivity()).setMessage(String.valueOf(e.getMessage())).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
