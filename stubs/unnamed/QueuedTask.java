// Stand-in for kotlinx's delayed task: its time in nanoseconds and its heap slot.
package unnamed;

public abstract class QueuedTask implements Runnable {
    public long time;
    public int slot;

    @Override
    public String toString() {
        return "Delayed[nanos=" + time + ']';
    }
}
