/*
 * Static shortcuts to the app's Databases, from a fragment or from a context.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

public final class Helpers {
    public static Databases appOf(Fragment fragment) {
        return Databases.forFragment(fragment);
    }

    public static Databases databaseOf(Context context) {
        return Databases.get(context);
    }
}
