// Stand-in for the library's source of accessibility nodes by index.
package unnamed;

public interface NodeInfoSource {
    AccessibilityNodeCompat nodeAt(int index);
}
