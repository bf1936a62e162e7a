package unnamed;

// A thread that sets its priority before running.
public final class PriorityThread extends Thread {
     public int priority;

     public PriorityThread(Runnable target, String name) {
          super(target, name);
     }

     @Override
     public final void run() {
          // Runs on the new thread itself, because setThreadPriority applies to the calling
          // thread.
          android.os.Process.setThreadPriority(this.priority);
          super.run();
     }
}
