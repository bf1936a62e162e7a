/*
 * Named task that runs a computation once and hands its result to a queue. If the computation
 * throws, the error is wrapped in a ComputeResult with code 2 instead of propagating. The result
 * is queued only while the computation is still listed as pending in the queue, and runTask
 * returns -1 either way.
 */
package unnamed;

public final class StoreTask extends NamedTask {
     public final Computation store;
     public final ResultQueue queue;

     @Override
     public final long runTask() {
          try {
               ComputeResult result;
               Computation store = this.store;
               try {
                    result = store.compute();
               }
               catch (Throwable t) {
                    result = new ComputeResult(store, t, 2);
               }
               ResultQueue queue = this.queue;
               // A computation that is no longer pending has its result dropped.
               if (queue.pending.contains(store)) {
                    queue.results.put(result);
                    return -1L;
               }
               return -1L;
          }
          catch (Throwable undeclared) {
               throw rethrow(undeclared);
          }
     }

     public StoreTask(String name, Computation store, ResultQueue queue) {
          super(name);
          this.store = store;
          this.queue = queue;
     }

     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
     }
}
