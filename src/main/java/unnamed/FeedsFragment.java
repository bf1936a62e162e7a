package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.MaterialToolbar;

import org.vestifeed.R;

// PROVISIONAL (screens): the feed list screen is the feeds helper's; this one has only its toolbar.
public final class FeedsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        MaterialToolbar toolbar = new MaterialToolbar(inflater.getContext());
        toolbar.setTitle(R.string.app_name);
        return toolbar;
    }
}
