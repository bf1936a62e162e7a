/*
 * Gives platform fragments two androidx lifecycles, one for the fragment and one for its view,
 * both driven by hand from the fragment callbacks. The three-argument onCreateView calls the
 * subclass's two-argument form and only then creates the view owner, so the view lifecycle exists
 * from after inflation until onDestroyView drops it. Start and resume reach the fragment lifecycle
 * first and the view's second; pause and stop go in the reverse order. Result launchers are
 * numbered in registration order, and permission results are routed to them by request code.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.vestifeed.navigation.Activity;

/**
 * The app's screens: a platform fragment with a lifecycle for itself and one for its view, the
 * two-argument onCreateView, and result launchers registered at construction.
 */
public abstract class BaseFragment extends Fragment implements LifecycleOwner, ResultLauncher.Host {
    private final OwnerLifecycle lifecycle = new OwnerLifecycle(this);
    private final List<ResultLauncher> launchers = new ArrayList<>();
    /**
     * Null before onCreateView and after onDestroyView; getViewLifecycleOwner throws in those
     * windows.
     */
    private ViewOwner viewOwner;

    /** The view's lifecycle: from after onCreateView to onDestroyView. */
    private static final class ViewOwner implements LifecycleOwner {
        final OwnerLifecycle lifecycle = new OwnerLifecycle(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * Final, so subclasses implement only the two-argument form. A new ViewOwner for each view
     * means that observers of an earlier view never see the new view's events.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);
        viewOwner = new ViewOwner();
        viewOwner.lifecycle.handleEvent(Lifecycle.Event.ON_CREATE);
        return view;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Bundle requireArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final Navigator getNavigator() {
        // Throws ClassCastException if the host isn't the app's Activity; navigator stays null
        // until that activity's onCreate has run.
        return ((Activity) getActivity()).navigator;
    }

    public final ResultLauncher registerForResult(ResultContract contract, ResultListener listener) {
        // Request codes start at 1 and follow registration order: the first launcher gets 1, the
        // second 2. Launchers must therefore be registered in the same order on every
        // construction.
        ResultLauncher launcher = new ResultLauncher(this, launchers.size() + 1, contract, listener);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher.dispatch(launchers, requestCode, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.handleEvent(Lifecycle.Event.ON_START);
        // The view lifecycle moves only once a view exists; a fragment without a view gets events
        // on its own lifecycle alone.
        if (viewOwner != null) {
            viewOwner.lifecycle.handleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.handleEvent(Lifecycle.Event.ON_RESUME);
        if (viewOwner != null) {
            viewOwner.lifecycle.handleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onPause() {
        // On the way down, the view lifecycle moves before the fragment's, the reverse of start
        // and resume.
        if (viewOwner != null) {
            viewOwner.lifecycle.handleEvent(Lifecycle.Event.ON_PAUSE);
        }
        lifecycle.handleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (viewOwner != null) {
            viewOwner.lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
        }
        lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            // Brings the view lifecycle to DESTROYED from whatever state it is in. Clearing the
            // owner afterwards lets the next onCreateView build a fresh one.
            viewOwner.lifecycle.moveDownTo(Lifecycle.State.DESTROYED);
            viewOwner = null;
        }
    }

    @Override
    public void onDestroy() {
        lifecycle.moveDownTo(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}
