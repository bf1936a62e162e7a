// Stand-in for CardView's shadow padding: the card's padding set from the insets plus its content padding.
package unnamed;

import android.view.View;

public final class vc {
    public static void a(View card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
