// Stand-in for emoji2's TypefaceEmojiRasterizer: c holds its flags (bit 4: already drawn by the system).
package unnamed;

public class na1 {
    public int c;
}
