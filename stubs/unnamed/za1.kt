// Stand-in for emoji2's UnprecomputeTextOnModificationSpannable: a Spannable that hands every call on to the one it wraps.
package unnamed

import android.text.Spannable

class za1(val spannable: Spannable) : Spannable by spannable {
    override fun toString(): String = spannable.toString()
}
