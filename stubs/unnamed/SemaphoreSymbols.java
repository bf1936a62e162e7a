// Stand-in for kotlinx's semaphore constants: segment size 16 and the CANCELLED slot marker.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreSymbols {
    public static final int SEGMENT_SIZE = 16;
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
}
