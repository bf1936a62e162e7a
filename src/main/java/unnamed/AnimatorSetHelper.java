/*
 * Singleton helper that reverses an AnimatorSet or moves it to a given play time.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {
     public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

     public final void reverse(AnimatorSet animatorSet) {
          // getClass() throws a NullPointerException for a null set before the animator is
          // touched.
          animatorSet.getClass();
          animatorSet.reverse();
     }

     public final void setPlayTime(AnimatorSet animatorSet, long infoTime) {
          animatorSet.getClass();
          animatorSet.setCurrentPlayTime(infoTime);
     }
}
