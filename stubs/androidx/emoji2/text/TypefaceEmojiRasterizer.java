// Stand-in for emoji2's TypefaceEmojiRasterizer: mCache holds its flags (bit 4: already drawn by the system).
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int mCache;
}
