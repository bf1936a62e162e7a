// Stand-in for the base of kotlin's sequence helpers (declares nothing).
package unnamed;

public abstract class SequenceSupport {
}
