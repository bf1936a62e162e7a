// Stand-in for androidx.core's FontsContractCompat.FontRequestCallback.
package unnamed;

import android.graphics.Typeface;

public abstract class xf0 {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
