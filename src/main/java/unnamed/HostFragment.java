package unnamed;

import android.app.Fragment;
import android.content.Context;

/** A screen that hosts a sync: it stores what the sync brings into the app's database. */
public class HostFragment extends Fragment {
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
