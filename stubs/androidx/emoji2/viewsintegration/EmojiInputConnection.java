// Stand-in for emoji2's EmojiInputConnection: wraps an EditText's input connection (mTextView the EditText, mEmojiCompatDeleteHelper its delete helper).
package androidx.emoji2.viewsintegration;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public EditText mTextView;
    public EmojiCompatDeleteHelper mEmojiCompatDeleteHelper;

    public EmojiInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    /** The helper an EmojiInputConnection deletes emoji through. */
    public static class EmojiCompatDeleteHelper {
    }
}
