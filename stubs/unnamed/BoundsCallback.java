// Stand-in for RecyclerView's ViewBoundsCheck.Callback: the parent's and a child's start and end, and the children.
package unnamed;

import android.view.View;

public abstract class BoundsCallback {
    public Host host;

    public abstract int parentStart();

    public abstract int parentEnd();

    public abstract int childStart(View child);

    public abstract int childEnd(View child);

    /** Where the children are read from. */
    public interface Host {
        View childAt(int index);
    }
}
