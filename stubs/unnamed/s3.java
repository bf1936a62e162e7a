// Stand-in for androidx.savedstate's Recreator.SavedStateProvider (kind 1): saves the names of the classes to recreate.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class s3 implements StateProvider {
    public final int kind;
    public Object b;

    public s3(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>((Set<String>) b));
        return bundle;
    }
}
