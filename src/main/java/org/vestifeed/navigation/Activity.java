package org.vestifeed.navigation;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;

import org.vestifeed.R;

import unnamed.LocalNetworkPermission;
import unnamed.BackgroundTask;
import unnamed.CoroutineUtils;
import unnamed.FeedsFragment;
import unnamed.Navigator;
import unnamed.OwnerLifecycle;
import unnamed.PendingResult;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;

/** The app's one Activity: a fragment container showing the screens, starting on the feed list. */
public class Activity extends android.app.Activity implements LifecycleOwner, ResultLauncher.Host {
    /** Asks for the local network permission before sync on startup reaches a local server. */
    public final LocalNetworkPermission syncGate = new LocalNetworkPermission();
    /** The call waiting for the answer of syncLauncher (or of a screen's launcher). */
    public final PendingResult pendingResult = new PendingResult();
    public final ResultLauncher syncLauncher;
    public Navigator navigator;

    private final OwnerLifecycle lifecycle = new OwnerLifecycle(this);
    private final List<ResultLauncher> launchers = new ArrayList<>();

    public Activity() {
        ResultCallback callback = new ResultCallback(0);
        callback.activity = this;
        syncLauncher = new ResultLauncher(this, 1, new ResultContract(0), callback);
        launchers.add(syncLauncher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragmentContainer);
        setContentView(container);
        navigator = new Navigator(getFragmentManager(), R.id.fragmentContainer);
        if (savedInstanceState == null) {
            navigator.replace(FeedsFragment.class, null).commitNow();
        }
        lifecycle.handleEvent(Lifecycle.Event.ON_CREATE);
        // Sync on startup, when the settings ask for it (BackgroundTask kind 0).
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new BackgroundTask(this, null, 0), 3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveDownTo(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    /** Back goes to the previous screen, and closes the app on the first one. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher.dispatch(launchers, requestCode, grantResults);
    }
}
