// Stand-in for androidx.core's AccessibilityNodeProviderCompat base, keeping the kind it was made with.
package unnamed;

public abstract class NodeProviderBase {
    public final int kind;

    public NodeProviderBase(int kind) {
        this.kind = kind;
    }
}
