// Stand-in for the library's small Runnable kinds; kind 2 hands a retrieved typeface to its callback (androidx.core's font request callback wrapper).
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceRetrievedRunnable implements Runnable {
    public final int kind;
    public Object callback;
    public Object typeface;

    public TypefaceRetrievedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((FontsContractCompat.FontRequestCallback) callback).onTypefaceRetrieved((Typeface) typeface);
            return;
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
