// Stand-in for WorkManager's StartStopToken: the token a started work is stopped with.
package unnamed;

public final class WorkToken {
    public final WorkKey id;

    public WorkToken(WorkKey id) {
        this.id = id;
    }
}
