// Stand-in for okio's checkOffsetAndCount(size, offset, byteCount).
package unnamed;

public final class wg1 {
    public static void a(long size, long offset, long byteCount) {
        okhttp3.internal.Util.checkOffsetAndCount(size, offset, byteCount);
    }
}
