// Stand-in for emoji2's EmojiEditableFactory: one shared factory (b) made under lock a; c is the platform's DynamicLayout watcher class when found.
package unnamed;

import android.text.Editable;

public final class er extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile er b;
    public static Class<?> c;
}
