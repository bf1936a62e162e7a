// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback: the result so far and the per-emoji handler.
package unnamed

import androidx.emoji2.text.TypefaceEmojiRasterizer

interface kr {
    fun a(): Any?

    fun b(sequence: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer): Boolean
}
