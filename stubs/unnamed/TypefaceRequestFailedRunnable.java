// Stand-in for the library's small Runnable kinds; kind 0 tells its callback (e) a typeface request failed with reason d.
package unnamed;

public final class TypefaceRequestFailedRunnable implements Runnable {
    public final int kind;
    public Object e;
    public int d;

    public TypefaceRequestFailedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((xf0) e).onTypefaceRequestFailed(d);
            return;
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
