package unnamed;

/**
 * Declares no members of its own beyond CoroutineUtils.
 */
public abstract class AbstractCoroutineSupport extends CoroutineUtils {
}
