package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Images of an entry's HTML summary: not loaded (no network from the text view), each stands as an
 * empty drawable of no size, so the text flows without it.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(0);
        drawable.setBounds(0, 0, 0, 0);
        return drawable;
    }
}
