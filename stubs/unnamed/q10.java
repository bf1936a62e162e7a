// Stand-in for androidx.fragment's FragmentManager: its host (w, the activity i), parent fragment (y) and lifecycle callbacks dispatcher (o).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class q10 {
    public final Host w;
    public y00 y;
    public final MinifluxSyncHelper o = new MinifluxSyncHelper(11);

    public q10(org.vestifeed.navigation.Activity activity) {
        this.w = new Host(activity);
        o.target = this;
        o.payload = new CopyOnWriteArrayList<Object>();
    }

    /** The fragment host: its activity. */
    public static final class Host {
        public final org.vestifeed.navigation.Activity i;

        Host(org.vestifeed.navigation.Activity activity) {
            this.i = activity;
        }
    }
}
