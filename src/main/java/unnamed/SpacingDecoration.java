package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing around list rows: kind 0 on every side, kind 2 below each row. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public int spacing;

    public SpacingDecoration(int kind) {
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (kind == 0) {
            outRect.set(spacing, spacing, spacing, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
