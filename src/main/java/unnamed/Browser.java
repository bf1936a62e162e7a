package unnamed;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens links outside the app. */
public final class Browser {
    private Browser() {
    }

    /**
     * Opens the URL in the browser. The built-in browser (a custom tab) isn't part of this build,
     * so both choices of openInBrowser open it in the system's browser.
     */
    public static void openInBrowser(Fragment fragment, String url, boolean openInBrowser) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
