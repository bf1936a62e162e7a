/*
 * Key listener that wraps another one. Two key codes get a first chance at emoji-aware deletion
 * through EmojiProcessor, and every other key and callback is forwarded to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;
import androidx.emoji2.text.EmojiProcessor;

public final class KeyListenerWrapper implements KeyListener {
  public KeyListener delegate;

  @Override
  public final int getInputType() {
    return delegate.getInputType();
  }

  @Override
  public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
    boolean handled;
    // Codes 67 and 112 call EmojiProcessor.delete with false and true respectively; any other code
    // counts as unhandled here.
    switch (i) {
      case 67 -> {
        handled = EmojiProcessor.delete(editable, keyEvent, false);
      }
      case 112 -> {
        handled = EmojiProcessor.delete(editable, keyEvent, true);
      }
      default -> handled = false;
    }
    // When the emoji delete succeeds, the meta key state is adjusted as after a keypress and the
    // delegate is skipped.
    if (handled) {
      MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
      return true;
    } else if (delegate.onKeyDown(view, editable, i, keyEvent)) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
    return delegate.onKeyUp(view, editable, i, keyEvent);
  }

  @Override
  public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
    return delegate.onKeyOther(view, editable, keyEvent);
  }

  @Override
  public final void clearMetaKeyState(View view, Editable editable, int i) {
    delegate.clearMetaKeyState(view, editable, i);
  }
}
