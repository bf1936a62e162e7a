// An instance by kind is emoji2's delete helper an EmojiInputConnection keeps.
package unnamed;

public final class bq {
    public final int kind;

    public bq(int kind) {
        this.kind = kind;
    }
}
