/*
 * Holds a single Paint shared by all callers, built once when the class initializes.
 */
package unnamed;

import android.graphics.Paint;

public abstract class Paints {
    public static final Paint paint;

    static {
        paint = new Paint(3);
    }
}
