// Stand-in name jr for the emoji key listener wrapper: it is KeyListenerWrapper, its wrapped listener read as a.
package unnamed

import android.text.method.KeyListener

typealias jr = KeyListenerWrapper

var KeyListenerWrapper.a: KeyListener?
    get() = delegate
    set(value) {
        delegate = value
    }
