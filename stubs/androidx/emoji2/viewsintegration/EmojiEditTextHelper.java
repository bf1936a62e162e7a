// Stand-in for emoji2's EmojiEditTextHelper: keeps its helper (the kind 19 one) in mHelper.
package androidx.emoji2.viewsintegration;

public final class EmojiEditTextHelper {
    public final int kind;
    public Object mHelper;

    public EmojiEditTextHelper(int kind) {
        this.kind = kind;
    }
}
