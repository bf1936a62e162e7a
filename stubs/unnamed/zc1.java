// Stand-in for androidx.lifecycle's ViewModelStoreOwner: d() is its store of models by key.
package unnamed;

import java.util.Map;

public interface zc1 {
    Map<String, Object> d();
}
