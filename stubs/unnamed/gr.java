// Stand-in for emoji2's EmojiInputConnection: wraps an EditText's input connection (a the EditText, b its delete helper).
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class gr extends InputConnectionWrapper {
    public EditText a;
    public Object b;

    public gr(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
