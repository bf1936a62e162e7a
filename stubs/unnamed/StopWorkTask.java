// Stand-in for WorkManager's StopWorkRunnable: asks the processor to stop a token's work with a reason.
package unnamed;

public final class StopWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkToken token;
    public final boolean inForeground;
    public final int reason;

    public StopWorkTask(WorkProcessor processor, WorkToken token, boolean inForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.inForeground = inForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.stopWork(token, inForeground, reason);
    }
}
