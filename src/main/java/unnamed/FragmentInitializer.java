package unnamed;

import kotlin.jvm.functions.Function0;

/** The settings screen's lazy values: kind 0 its SettingsModel, kind 1 the background sync scheduler. */
public final class FragmentInitializer implements Function0 {
    public final int kind;
    public SettingsFragment fragment;

    public FragmentInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new SettingsModel(fragment.requireContext());
        }
        return new SecondaryAction(fragment.requireContext().getApplicationContext());
    }
}
