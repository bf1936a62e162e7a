// Stand-in for a suspending task as BackgroundTask's last kind awaits it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface b91 {
    Object f(Continuation continuation);
}
