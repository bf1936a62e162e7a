/*
 * Weak reference that also carries a settable CloseGuard beside its referent.
 */
package unnamed;

import android.util.CloseGuard;

import java.lang.ref.WeakReference;

public final class CloseGuardRef extends WeakReference {
  public CloseGuard closeGuard;

  public CloseGuardRef(Object referent) {
    super(referent);
  }
}
