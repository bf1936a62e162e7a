package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a view by the system bars: kind 27 a toolbar at the top (and sides), kind 28 a scrolling
 * content at the bottom.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    private int[] padding;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (padding == null) {
            padding = new int[] {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        }
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        if (kind == 27) {
            view.setPadding(padding[0] + bars.left, padding[1] + bars.top, padding[2] + bars.right, padding[3]);
        } else {
            view.setPadding(padding[0], padding[1], padding[2], padding[3] + bars.bottom);
        }
        return insets;
    }
}
