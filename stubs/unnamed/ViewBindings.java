// Stand-in for emoji2's EmojiCompat.handleDeleteEvent: a delete key next to or inside an emoji span removes the whole span.
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import androidx.emoji2.text.TypefaceEmojiSpan;

public class ViewBindings {
    // The same name also holds the views of a list screen's layout (kind 0: fragment_enclosures).
    public final int kind;
    public android.view.View list;
    public android.view.View progress;
    public android.view.View toolbar;

    public ViewBindings(int kind) {
        this.kind = kind;
    }

    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forward) {
        if (editable == null || !KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (start == -1 || start != end) {
            return false;
        }
        for (TypefaceEmojiSpan span : editable.getSpans(start, end, TypefaceEmojiSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((forward && spanStart == start) || (!forward && spanEnd == start) || (start > spanStart && start < spanEnd)) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
