package unnamed;

import android.view.View;

/** View lookup for the bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id in the tree under root, or null. */
    public static View findChild(View root, int id) {
        return root.findViewById(id);
    }
}
