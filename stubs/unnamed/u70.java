// Stand-in for Coil's image request extras keys: b the bitmap config, f hardware allowed, g RGB_565 allowed.
package unnamed;

import android.graphics.Bitmap;

public final class u70 {
    public static final v1 b = new v1(Bitmap.Config.ARGB_8888);
    public static final v1 f = new v1(Boolean.TRUE);
    public static final v1 g = new v1(Boolean.FALSE);
}
