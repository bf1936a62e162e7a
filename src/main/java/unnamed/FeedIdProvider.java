/*
 * Supplies a lazily read value for a FeedSettingsFragment. Kind 0 returns the "feedId" string
 * argument, or an empty string when the key is missing. Any other kind casts the application
 * context to App and returns its appComponent().
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.vestifeed.app.App;

public final class FeedIdProvider implements Function0 {

    public FeedSettingsFragment host;

    public final int kind;

    public FeedIdProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseFragment host = this.host;
        switch (kind) {
            case 0: {
                return host.requireArguments().getString("feedId", "");
            }
            default: {
                Context context = host.requireContext().getApplicationContext();
                return ((App) context).appComponent();
            }
        }
    }

}
