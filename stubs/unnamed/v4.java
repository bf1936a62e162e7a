// Stand-in for appcompat's AppCompatDelegateImpl fields an action mode's end touches: window k, popup u with show runnable v, bar t, animator w, mode s, content z.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class v4 {
    public Window k;
    public Object u;
    public Runnable v;
    public View t;
    public hc1 w;
    public ActionModeBase s;
    public ViewGroup z;
    /** Whether a back press would end the action mode. */
    public boolean backEndsMode;

    /** Back handling follows whether an action mode is still shown. */
    public void G() {
        backEndsMode = s != null;
    }
}
