package unnamed;

import android.view.View;
import android.widget.RadioButton;

/** Kind 2: the background sync interval dialog's choices; a choice is stored, then the dialog closes. */
public final class IntervalPicker {
    public final int kind;
    public SettingsStore settings;
    public BaseFragment fragment;
    public IntervalAction action;
    public AppAlertDialog dialog;

    public IntervalPicker(int kind) {
        this.kind = kind;
    }

    /** The option for this many hours: checked when it is the stored interval. */
    public void bindOption(View option, final int hours) {
        String stored = settings.get("background_sync_interval");
        ((RadioButton) option).setChecked(hours == (stored == null ? 24 : Integer.parseInt(stored)));
        option.setOnClickListener(view -> {
            settings.put("background_sync_interval", hours);
            dialog.dismiss();
            action.run();
        });
    }
}
