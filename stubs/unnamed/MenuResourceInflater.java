// Stand-in for androidx.appcompat.view.SupportMenuInflater: the platform's MenuInflater does the work.
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

public class MenuResourceInflater extends MenuInflater {
    public MenuResourceInflater(Context context) {
        super(context);
    }
}
