package unnamed;

import android.app.Fragment;
import android.view.View;

/** A screen's toolbar navigation button: goes back (kinds 2 enclosures, 3 settings, 4 entry). */
public final class OwnerClickListener implements View.OnClickListener {
    public final int kind;
    public Fragment target;

    public OwnerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        target.getActivity().onBackPressed();
    }
}
