/*
 * Copies the node held at an index in the shared node source into a new AccessibilityNodeInfo and
 * returns it wrapped in a compat object.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeWrapper extends NodeProviderBase {
   public NodeInfoSource nodes;

   public final AccessibilityNodeCompat nodeInfoAt(int index) {
      AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.nodes.nodeAt(index).info);
      return AccessibilityNodeCompat.wrap(info);
   }

   public AccessibilityNodeWrapper(int i) {
      super(i);
   }
}
