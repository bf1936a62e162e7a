/*
 * Base decoration whose drawing hooks do nothing and whose offsets are all zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Base class for RecyclerView item decorations.
public abstract class ItemDecorationBase {

    public void onDraw(Canvas c, RecyclerView parent) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent) {
    }

    /**
     * Calls updateState on the view's holder before zeroing the offsets, so the view's layout
     * params must be RecyclerLayoutParams.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        ((RecyclerLayoutParams)view.getLayoutParams()).viewHolder.updateState();
        outRect.set(0, 0, 0, 0);
    }
}
