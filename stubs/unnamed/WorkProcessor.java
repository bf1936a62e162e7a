// Stand-in for WorkManager's Processor interface: starts and stops the work a token names.
package unnamed;

public interface WorkProcessor {
    boolean startWork(WorkToken token, StartExtras extras);

    boolean stopWork(WorkToken token, boolean inForeground, int reason);
}
