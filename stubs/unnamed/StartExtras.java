// Stand-in for WorkManager's WorkerParameters.RuntimeExtras passed when work starts.
package unnamed;

public final class StartExtras {
}
