/*
 * Connects platform activities to lifecycle observers. registerObserver hands a listener to the
 * activity's event registry, but only when the activity is a registry owner whose registry is
 * non-null. installLifecycleDispatcher registers activity lifecycle callbacks and adds a tagged
 * reporting fragment, at most one per fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class LifecycleHelper {
    public static void registerObserver(Activity owner, LifecycleEvent listener) {
        // Fails fast on a null listener, even when the activity has no registry.
        listener.getClass();
        if (owner instanceof RegistryOwner) {
            EventRegistry registry = ((RegistryOwner)owner).registry();
            if (registry != null) {
                registry.handleEvent(listener);
            }
        }
    }

    public static void installLifecycleDispatcher(Activity owner) {
        ReportingFragment.Callbacks.Companion.getClass();
        owner.registerActivityLifecycleCallbacks(new ReportingFragment.Callbacks());
        FragmentManager fragmentManager = owner.getFragmentManager();
        // The tag lookup stops repeated calls from adding a second reporting fragment;
        // executePendingTransactions attaches the new one immediately instead of after the commit
        // is scheduled.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportingFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
