// Stand-in for okhttp3.RequestBody.create(String, MediaType) under its short name (g); an instance by kind is emoji2's delete helper an EmojiInputConnection keeps.
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class bq {
    public final int kind;

    public bq(int kind) {
        this.kind = kind;
    }

    public static RequestBody g(String content, MediaType type) {
        return RequestBody.create(content, type);
    }
}
