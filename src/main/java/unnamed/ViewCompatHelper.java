package unnamed;

import java.util.WeakHashMap;

/** Per-view state of the insets helpers, held weakly by view. */
public final class ViewCompatHelper {
    /** Each view's window insets listener. */
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
