package org.vestifeed.app;

import android.app.Application;

/** The application: holds the app-wide controller. */
public class App extends Application {
}
