// Stand-in for androidx.core's ViewCompat.animate: the property animator of a view.
package unnamed;

import android.view.View;

public final class pc1 {
    public static hc1 a(View view) {
        return new hc1(view);
    }
}
