/*
 * Sets a view's bottom margin to the dp_16 dimension plus the system bars' bottom inset. Because
 * the margin is recomputed from the resource each time insets arrive, it does not grow over
 * repeated calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/** Kind 4: keeps the entry screen's button above the navigation bar, by its margin. */
public final class InsetsHandler implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public BaseFragment owner;

    public InsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int margin = owner.getResources().getDimensionPixelSize(org.vestifeed.R.dimen.dp_16);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // With dp_16 at 42px and a 63px bar, the margin is 105px.
        params.bottomMargin = margin + insets.getInsets(WindowInsets.Type.systemBars()).bottom;
        view.setLayoutParams(params);
        return insets;
    }
}
