package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// PROVISIONAL (screens): the feeds helper's feed list screen replaces this.
public final class FeedsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        TextView view = new TextView(inflater.getContext());
        view.setText("Feeds");
        return view;
    }
}
