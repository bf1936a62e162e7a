// Stand-in for the same coroutine helpers under another name: see CoroutineUtils; scopeOf is androidx.lifecycle's lifecycleScope.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

public class Coroutines extends CoroutineUtils {
    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
