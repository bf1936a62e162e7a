// Stand-in for the library's debug logger: d(message) logs a message.
package unnamed;

import android.util.Log;

public final class r00 {
    public static void d(String message) {
        Log.d("vestifeed", message);
    }
}
