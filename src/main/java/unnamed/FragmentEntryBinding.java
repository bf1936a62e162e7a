/*
 * Holds the entry screen's views from fragment_entry as public fields. Nothing here looks them up,
 * so each field stays null until whoever binds the layout sets it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of fragment_entry. */
public final class FragmentEntryBinding {
    public LinearLayout contentContainer;
    public TextView date;
    public RecyclerView enclosures;
    public FloatingActionButton fab;
    public ProgressBar progress;
    public ScrollView scrollView;
    public TextView summaryView;
    public TextView title;
    public MaterialToolbar toolbar;
}
