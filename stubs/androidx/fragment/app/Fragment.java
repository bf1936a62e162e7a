// Stand-in for androidx.fragment's Fragment: getParentFragmentManager() is the manager it belongs to.
package androidx.fragment.app;

public class Fragment {
    public FragmentManager mFragmentManager;

    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }
}
