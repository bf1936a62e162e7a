package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

/** Shows screens in the Activity's fragment container. */
public final class Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public Navigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** A transaction that replaces the shown screen with a new one of that class; committed by the caller. */
    public FragmentTransaction replace(Class<? extends Fragment> destination, Bundle arguments) {
        Fragment fragment;
        try {
            fragment = destination.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + destination.getName(), e);
        }
        fragment.setArguments(arguments);
        return fragmentManager.beginTransaction().replace(containerId, fragment);
    }
}
