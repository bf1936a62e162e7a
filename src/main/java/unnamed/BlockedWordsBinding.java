package unnamed;

import android.widget.TextView;

/** The blocked-words row of the feed settings screen. */
public final class BlockedWordsBinding {
    public TextView textView;
}
