// Stand-in for the same coroutine helpers under another name: see CoroutineUtils.
package unnamed;

public class CoroutineSupport extends CoroutineUtils {
}
