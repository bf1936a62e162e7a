// Stand-in for emoji2's EmojiTextWatcher: watches an EditText (c) while enabled (e); d is its pending init callback.
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class pr implements TextWatcher {
    public EditText c;
    public Object d;
    public boolean e;

    /** After emoji data has loaded (state 1), the attached EditText's text is run again through the processor, keeping the selection. */
    public static void a(EditText editText, int loadState) {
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
