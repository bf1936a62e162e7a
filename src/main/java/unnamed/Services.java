/*
 * Static helpers that reach the app's database holder from a context and show a short toast for a
 * fragment.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.widget.Toast;

public final class Services {
    public static Databases from(Context context) {
        return Databases.get(context);
    }

    /** A short message over the screen. */
    public static void showMessage(int text, Fragment fragment) {
        Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
