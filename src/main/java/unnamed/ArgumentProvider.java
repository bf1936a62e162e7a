/*
 * Lazily yields one of the entry screen's values, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The entry screen's lazy values: kind 0 its entryId argument, kind 1 its EntryViewState. */
public final class ArgumentProvider implements Function0 {
    public final int kind;
    public BaseFragment fragment;

    public ArgumentProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            // A missing entryId argument yields an empty string.
            return fragment.requireArguments().getString("entryId", "");
        }
        EntryViewState state = new EntryViewState();
        // Links open in the browser unless the stored setting is exactly "true"; an unset setting
        // means open in browser.
        state.openInBrowser = !"true".equals(Databases.get(fragment.requireContext()).settings.get("use_built_in_browser"));
        return state;
    }
}
