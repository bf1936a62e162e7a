// Stand-in for RecyclerView's ViewHolder, with the position that layout params read.
package unnamed;

import android.view.View;

public class ItemHolder {
    public final View itemView;
    public int position = -1;
    public int preLayoutPosition = -1;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    /** The layout position: the pre-layout one while it is set, else the current one. */
    public int updateState() {
        return preLayoutPosition == -1 ? position : preLayoutPosition;
    }
}
