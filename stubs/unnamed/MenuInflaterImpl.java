// Stand-in for appcompat's SupportMenuInflater; hands on to the platform MenuInflater.
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

public class MenuInflaterImpl extends MenuInflater {
    public MenuInflaterImpl(Context context) {
        super(context);
    }
}
