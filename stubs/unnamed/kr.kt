// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback: the result so far and the per-emoji handler.
package unnamed

interface kr {
    fun a(): Any?

    fun b(sequence: CharSequence, start: Int, end: Int, rasterizer: na1): Boolean
}
