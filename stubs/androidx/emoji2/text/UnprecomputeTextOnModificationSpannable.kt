// Stand-in for emoji2's UnprecomputeTextOnModificationSpannable: a Spannable that hands every call on to the one it wraps.
package androidx.emoji2.text

import android.text.Spannable

class UnprecomputeTextOnModificationSpannable(val spannable: Spannable) : Spannable by spannable {
    override fun toString(): String = spannable.toString()
}
