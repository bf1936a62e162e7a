// Stand-in for RecyclerView.LayoutParams: margins plus the view's holder.
package unnamed;

import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemHolder viewHolder;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
