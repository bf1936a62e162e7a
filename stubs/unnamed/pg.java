// Stand-in for the Deferred kind that BackgroundTask kind 8 takes as its target (a w90).
package unnamed;

public interface pg extends w90 {
}
