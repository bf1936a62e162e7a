package unnamed;

import android.view.View;

/** The views of a list screen's layout (kind 0: fragment_enclosures). */
public final class ViewBindings {
    public final int kind;
    public View list;
    public View progress;
    public View toolbar;

    public ViewBindings(int kind) {
        this.kind = kind;
    }
}
