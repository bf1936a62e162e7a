/*
 * Reacts to a CompoundButton toggle in a settings screen. It sends an event carrying the new
 * checked state on the view model's channel, runs the action held by syncSchedulerHolder, calls
 * dispatchLogOutAction, and then shows or hides the background sync interval button.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import java.lang.invoke.VarHandle;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public SettingsFragment fragment;
    public FragmentSettingsBinding binding;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        FragmentSettingsBinding binding = this.binding;
        EventChannel channel = fragment.getViewModel().channel;
        SettingsEvent event = new SettingsEvent(5);
        event.checked = isChecked;
        // The fence orders the store to checked before the event is handed to the channel.
        VarHandle.storeStoreFence();
        channel.send(event);
        ((SecondaryAction) fragment.syncSchedulerHolder.getValue()).run();
        fragment.dispatchLogOutAction();
        binding.backgroundSyncIntervalButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
