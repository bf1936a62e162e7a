/*
 * Checks KeyListenerWrapper, which passes key events to a delegate KeyListener but lets delete
 * keys remove an emoji span as one unit. withSpan builds "ab", then a two-char surrogate-pair
 * emoji covered by a span over chars 2 to 4, then "c", with the cursor at the given offset. Each
 * case sends one key event through onKeyDown and checks the text that is left. Where the wrapper
 * does not own the key, the result is the delegate's own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;

import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyListenerWrapperTest {

    /**
     * Offset 4 puts the cursor right after the span, and offset 2 right before it.
     */
    private static Editable withSpan(int cursor) {
        SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00c");
        TypefaceEmojiSpan span = new TypefaceEmojiSpan();
        span.mRasterizer = new TypefaceEmojiRasterizer();
        text.setSpan(span, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void deleteKeysRemoveAWholeSpanElseTheDelegateHandlesThem() {
        KeyListenerWrapper wrapper = new KeyListenerWrapper();
        wrapper.delegate = TextKeyListener.getInstance();
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent forwardDel = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL);

        // The cursor at 4 ends the span, so backspace removes both chars 2 and 3 and leaves "abc".
        Editable back = withSpan(4);
        assertTrue(wrapper.onKeyDown(null, back, KeyEvent.KEYCODE_DEL, del));
        assertEquals("abc", back.toString());

        // The cursor at 2 starts the span, so forward delete removes the whole emoji.
        Editable forward = withSpan(2);
        assertTrue(wrapper.onKeyDown(null, forward, KeyEvent.KEYCODE_FORWARD_DEL, forwardDel));
        assertEquals("abc", forward.toString());

        // Backspace right before the span is not the span's: the delegate deletes one char.
        Editable before = withSpan(2);
        assertTrue(wrapper.onKeyDown(null, before, KeyEvent.KEYCODE_DEL, del));
        assertEquals("a\uD83D\uDE00c", before.toString());

        // With a selection, the span is not deleted whole: the delegate deletes just the selection.
        Editable selected = withSpan(4);
        // Selection 0 to 3 cuts through the emoji. The delegate removes "ab" and the high
        // surrogate, which leaves the lone low surrogate before "c".
        Selection.setSelection(selected, 0, 3);
        assertTrue(wrapper.onKeyDown(null, selected, KeyEvent.KEYCODE_DEL, del));
        assertEquals("\uDE00c", selected.toString());

        // DigitsKeyListener refuses the letter key, and the wrapper passes that false on.
        KeyListenerWrapper digits = new KeyListenerWrapper();
        digits.delegate = new android.text.method.DigitsKeyListener();
        KeyEvent a = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertFalse(digits.onKeyDown(null, withSpan(4), KeyEvent.KEYCODE_A, a));
        // getInputType is answered by the delegate.
        assertEquals(wrapper.delegate.getInputType(), wrapper.getInputType());
    }
}
