// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a platform AccessibilityNodeInfo.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeCompat {
    public final AccessibilityNodeInfo info;

    private AccessibilityNodeCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static AccessibilityNodeCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeCompat(info);
    }
}
