// Stand-in for a CoroutineContext key (no members are called).
package unnamed;

public interface ContextKey {
}
