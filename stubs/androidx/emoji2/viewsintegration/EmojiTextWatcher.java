// Stand-in for emoji2's EmojiTextWatcher: watches an EditText (mEditText) while enabled (mEnabled); mInitCallback is its pending init callback.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public EditText mEditText;
    public Object mInitCallback;
    public boolean mEnabled;

    /** After emoji data has loaded (state 1), the attached EditText's text is run again through the processor, keeping the selection. */
    public static void processTextOnEnablingEvent(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        editText.setText(text);
        if (start >= 0 && end >= 0 && end <= editText.getText().length()) {
            Selection.setSelection(editText.getText(), start, end);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
