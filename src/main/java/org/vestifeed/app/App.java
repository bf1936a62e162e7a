package org.vestifeed.app;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import unnamed.AppController;
import unnamed.BackgroundTask;
import unnamed.CoroutineUtils;

/** The application: starts the app-wide controller (BackgroundTask kind 1) in the app's scope. */
public class App extends Application {
    public final Lazy<Object> controller = LazyKt.lazy(() -> new AppController(this));
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    public void onCreate() {
        super.onCreate();
        CoroutineUtils.launch(scope, null, null, new BackgroundTask(this, null, 1), 3);
    }

    /** What the screens' lazy values are built from: the app's database and services. */
    public Object appComponent() {
        return unnamed.AppServices.of(this);
    }
}
