// Stand-in for androidx.core's FontsContractCompat.FontRequestCallback.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontsContractCompat {
    public abstract static class FontRequestCallback {
        public abstract void onTypefaceRetrieved(Typeface typeface);

        public abstract void onTypefaceRequestFailed(int reason);
    }
}
