// Stand-in for a CoroutineContext element.
package unnamed;

public interface ContextElement extends CoroutineContext {
}
