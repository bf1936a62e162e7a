package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * One move to another screen. commit() schedules the transaction (the platform runs it on the
 * main thread later), so setAddToBackStack may still follow it.
 */
public final class NavigationRequest {
    private final Navigator navigator;
    private FragmentTransaction transaction;

    public NavigationRequest(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setDestination(Class<? extends Fragment> destination, Bundle arguments) {
        transaction = navigator.replace(destination, arguments);
    }

    public void commit() {
        transaction.commit();
    }

    public void setAddToBackStack(boolean addToBackStack) {
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
    }
}
