// Stand-in for the library's small Runnable kinds; kind 2 hands a retrieved typeface (e) to its callback (d).
package unnamed;

import android.graphics.Typeface;

public final class TypefaceRetrievedRunnable implements Runnable {
    public final int kind;
    public Object d;
    public Object e;

    public TypefaceRetrievedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((xf0) d).onTypefaceRetrieved((Typeface) e);
            return;
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
