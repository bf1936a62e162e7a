package unnamed;

import android.view.View;

/** Lifts the entry screen's toolbar while its content is scrolled away from the top. */
public final class ScrollListener implements View.OnScrollChangeListener {
    public FragmentEntryBinding binding;

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        binding.toolbar.setElevation(scrollY > 0 ? 4 * view.getResources().getDisplayMetrics().density : 0f);
    }
}
