/*
 * Holds the settings screen's views from fragment_settings as public fields. Nothing here looks
 * them up, so each field stays null until whoever binds the layout sets it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

/** The views of fragment_settings. */
public final class FragmentSettingsBinding {
    public TextView backgroundSyncInterval;
    public LinearLayout backgroundSyncIntervalButton;
    public MaterialSwitch cropPreviewImages;
    public LinearLayout exportDatabase;
    /**
     * The log-out row, with its title and subtitle kept as separate views so each text can be set
     * on its own.
     */
    public LinearLayout logOut;
    public TextView logOutSubtitle;
    public TextView logOutTitle;
    public LinearLayout manageEnclosures;
    public ProgressBar progress;
    public ScrollView settings;
    public MaterialSwitch showPreviewImages;
    public MaterialSwitch showPreviewText;
    public MaterialSwitch syncInBackground;
    public MaterialSwitch syncOnStartup;
    public MaterialToolbar toolbar;
    public MaterialSwitch useBuiltInBrowser;
    public LinearLayout viewLogs;
}
