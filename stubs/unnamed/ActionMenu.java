// Stand-in for appcompat's MenuBuilder: the menu an action mode shows (a platform Menu).
package unnamed;

import android.view.Menu;

public abstract class ActionMenu implements Menu {
}
