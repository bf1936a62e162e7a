// Stand-in for a screen's generated view binding (kind 0: fragment_enclosures): its list, progress and toolbar views.
package unnamed;

public class ViewBindings {
    public final int kind;
    public android.view.View list;
    public android.view.View progress;
    public android.view.View toolbar;

    public ViewBindings(int kind) {
        this.kind = kind;
    }
}
