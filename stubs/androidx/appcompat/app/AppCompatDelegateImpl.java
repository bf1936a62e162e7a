// Stand-in for appcompat's AppCompatDelegateImpl fields an action mode's end touches: window mWindow, popup mActionModePopup with show runnable mShowActionModePopup, bar mActionModeView, animator mFadeAnim, mode mActionMode, content mSubDecor.
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

import unnamed.ActionModeBase;

public class AppCompatDelegateImpl {
    public Window mWindow;
    public Object mActionModePopup;
    public Runnable mShowActionModePopup;
    public View mActionModeView;
    public ViewPropertyAnimatorCompat mFadeAnim;
    public ActionModeBase mActionMode;
    public ViewGroup mSubDecor;
    /** Whether a back press would end the action mode. */
    public boolean backEndsMode;

    /** Back handling follows whether an action mode is still shown. */
    public void updateBackInvokedCallbackState() {
        backEndsMode = mActionMode != null;
    }
}
