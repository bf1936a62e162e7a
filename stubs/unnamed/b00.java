// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: a typeface (a) or a failure reason (b, 0 when none).
package unnamed;

import android.graphics.Typeface;

public final class b00 {
    public final Typeface a;
    public final int b;

    public b00(Typeface typeface, int reason) {
        this.a = typeface;
        this.b = reason;
    }
}
