/*
 * Queued task that resumes its Sink with the stored Job when run. Its time comes from the
 * constructor and its slot starts at -1.
 */
package unnamed;

public final class RunnableTask extends QueuedTask {
  public final Job task;
  public final Sink sink;

  public RunnableTask(Job job, long time, Sink sink) {
    super();
    task = job;
    this.time = time;
    slot = -1;
    this.sink = sink;
  }

  @Override
  public final void run() {
    sink.resume(task);
  }

  @Override
  public final String toString() {
    return new StringBuilder(super.toString()).append(sink).toString();
  }
}
