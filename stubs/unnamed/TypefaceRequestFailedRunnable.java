// Stand-in for the library's small Runnable kinds; kind 0 tells its callback a typeface request failed with a reason (androidx.core's font request callback wrapper).
package unnamed;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceRequestFailedRunnable implements Runnable {
    public final int kind;
    public Object callback;
    public int reason;

    public TypefaceRequestFailedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((FontsContractCompat.FontRequestCallback) callback).onTypefaceRequestFailed(reason);
            return;
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
