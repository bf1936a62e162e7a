// Stand-in for androidx.savedstate's Recreator.SavedStateProvider (kind 1): saves the names of the classes to recreate.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class RecreatorStateProvider implements StateProvider {
    public final int kind;
    /** The names of the classes to recreate. */
    public Object classes;

    public RecreatorStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>((Set<String>) classes));
        return bundle;
    }
}
