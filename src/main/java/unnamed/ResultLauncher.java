package unnamed;

import android.content.pm.PackageManager;

import java.util.List;

/** Starts a request registered by a fragment or the Activity; its listener gets the answer. */
public final class ResultLauncher {
    /** What can ask the system for permissions (the platform Activity and Fragment). */
    public interface Host {
        void requestPermissions(String[] permissions, int requestCode);
    }

    private final Host host;
    private final int requestCode;
    private final ResultContract contract;
    private final ResultListener listener;

    public ResultLauncher(Host host, int requestCode, ResultContract contract, ResultListener listener) {
        this.host = host;
        this.requestCode = requestCode;
        this.contract = contract;
        this.listener = listener;
    }

    /** Asks for the permission (a String) or permissions (a String[]) given as input. */
    public void launch(Object input) {
        String[] permissions = input instanceof String ? new String[] {(String) input} : (String[]) input;
        host.requestPermissions(permissions, requestCode);
    }

    /** Hands the system's answer to the launcher with that request code, as true when all were granted. */
    public static void dispatch(List<ResultLauncher> launchers, int requestCode, int[] grantResults) {
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                launcher.listener.onResult(granted);
            }
        }
    }
}
