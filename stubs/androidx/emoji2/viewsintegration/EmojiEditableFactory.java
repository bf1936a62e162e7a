// Stand-in for emoji2's EmojiEditableFactory: one shared factory (sInstance) made under INSTANCE_LOCK; sWatcherClass is the platform's DynamicLayout watcher class when found.
package androidx.emoji2.viewsintegration;

import android.text.Editable;

public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile EmojiEditableFactory sInstance;
    public static Class<?> sWatcherClass;
}
