package unnamed;

/**
 * Declares no members of its own beyond CoroutineSupport.
 */
public abstract class AbstractCoroutineSupport extends CoroutineSupport {
}
