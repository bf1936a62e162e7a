/*
 * Tracks a packed count of pending uses and a lazily created FIFO queue of DispatchTask objects.
 * acquire and release adjust the count, and release calls the subclass's shutdown once the count
 * reaches zero or below after a confined acquire has set closing. enqueue appends tasks at the
 * back, and runNextTask removes and runs them one at a time from the front.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public abstract class BaseCounterTask extends Dispatcher {
    public static final int DEFAULT_FLAGS;
    public long pendingCount;
    public boolean closing;
    public ArrayDeque taskQueue;

    public abstract long processNext();

    public abstract void shutdown();

    // Unconfined uses are counted in the upper 32 bits
    public final void acquire(final boolean unconfined) {
        pendingCount += unconfined ? 4294967296L : 1L;
        if (unconfined) {
            return;
        }
        closing = true;
    }

    public final void release(final boolean unconfined) {
        pendingCount -= unconfined ? 4294967296L : 1L;
        // Example: one confined and one unconfined acquire give 4294967297, and releasing both in
        // either order reaches 0, so shutdown runs.
        if (pendingCount <= 0 && closing) {
            shutdown();
        }
    }

    public final void enqueue(final DispatchTask task) {
        if (taskQueue == null) {
            taskQueue = new ArrayDeque();
        }
        final ArrayDeque queue = taskQueue;
        if (queue != null) {
            queue.addLast(task);
        }
    }

    public final boolean runNextTask() {
        boolean notEmpty;
        final ArrayDeque taskQueue = this.taskQueue;
        if (taskQueue != null) {
            // Returns false when the queue was never created or is empty; a task is removed before
            // it runs.
            final DispatchTask task = (DispatchTask) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
            if (task != null) {
                task.run();
                notEmpty = true;
            } else {
                notEmpty = false;
            }
        } else {
            notEmpty = false;
        }
        return notEmpty;
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
