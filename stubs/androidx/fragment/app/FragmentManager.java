// Stand-in for androidx.fragment's FragmentManager: its host (mHost, the activity mActivity), parent fragment (mParent) and lifecycle callbacks dispatcher (mLifecycleCallbacksDispatcher).
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MinifluxSyncHelper;

public class FragmentManager {
    public final Host mHost;
    public Fragment mParent;
    public final MinifluxSyncHelper mLifecycleCallbacksDispatcher = new MinifluxSyncHelper(11);

    public FragmentManager(org.vestifeed.navigation.Activity activity) {
        this.mHost = new Host(activity);
        mLifecycleCallbacksDispatcher.target = this;
        mLifecycleCallbacksDispatcher.payload = new CopyOnWriteArrayList<Object>();
    }

    /** The fragment host: its activity. */
    public static final class Host {
        public final org.vestifeed.navigation.Activity mActivity;

        Host(org.vestifeed.navigation.Activity activity) {
            this.mActivity = activity;
        }
    }
}
