// Stand-in for the library's small Runnable kinds; kind 4 starts a token's work on its launcher's processor.
package unnamed;

public final class ModeRunnable implements Runnable {
    public final int kind;
    public PooledStateHolder owner;
    public WorkToken token;
    public StartExtras extras;

    public ModeRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((WorkProcessor) owner.state).startWork(token, extras);
            return;
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
