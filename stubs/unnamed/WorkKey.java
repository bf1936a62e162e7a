// Stand-in for WorkManager's WorkGenerationalId: a work spec id and its generation.
package unnamed;

public record WorkKey(String workSpecId, int generation) {
}
