package unnamed;

import android.widget.CompoundButton;

/** A settings switch other than sync in background: stores its state (a SettingsEvent of its kind). */
public final class SettingChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final EventChannel channel;
    private final int kind;

    public SettingChangeListener(EventChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingsEvent event = new SettingsEvent(kind);
        event.checked = isChecked;
        channel.send(event);
    }
}
