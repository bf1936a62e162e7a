// Stand-in for Coil's bitmap configs that transformations can work on.
package unnamed;

import android.graphics.Bitmap;

public final class lb1 {
    public static final Bitmap.Config[] a = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
}
