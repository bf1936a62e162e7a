// Stand-in for the library's debug logger: d(message) logs a message, a() logs the point it was called from.
package unnamed;

import android.util.Log;

public final class r00 {
    static final String TAG = "vestifeed";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void a() {
        Log.v(TAG, "at " + new Throwable().getStackTrace()[1]);
    }
}
