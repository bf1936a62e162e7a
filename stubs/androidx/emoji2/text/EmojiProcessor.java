// Stand-in for emoji2's EmojiProcessor: its EmojiProcessCallback (the result so far and the per-emoji handler), and delete: a delete key next to or inside an emoji span removes the whole span.
package androidx.emoji2.text;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

public final class EmojiProcessor {
    public interface EmojiProcessCallback {
        Object getResult();

        boolean handleEmoji(CharSequence sequence, int start, int end, TypefaceEmojiRasterizer rasterizer);
    }

    public static boolean delete(Editable editable, KeyEvent event, boolean forward) {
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
