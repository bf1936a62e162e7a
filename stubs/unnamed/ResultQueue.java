// Stand-in for the queue StoreTask puts results in while their store is pending.
package unnamed;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class ResultQueue {
    public final Set<Computation> pending = ConcurrentHashMap.newKeySet();
    public final BlockingQueue<ComputeResult> results = new LinkedBlockingQueue<>();
}
