// Stand-in for the library's small Android helpers.
package unnamed;

import android.os.Bundle;

public final class AndroidSupport {
    public static Bundle getBundle(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }
}
