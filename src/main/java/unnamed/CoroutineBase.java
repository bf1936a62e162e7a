/*
 * Abstract base type that adds nothing to the coroutine utilities it extends.
 */
package unnamed;

public abstract class CoroutineBase extends CoroutineUtils {}
