// Stand-in for the library's debug logger: d(message) logs a message, trace() logs the point it was called from.
package unnamed;

import android.util.Log;

public final class DebugLog {
    static final String TAG = "vestifeed";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void trace() {
        Log.v(TAG, "at " + new Throwable().getStackTrace()[1]);
    }
}
