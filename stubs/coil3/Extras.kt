// Stand-in for Coil 3's Extras: the extra values by key (data); a Key carries its default value. getExtra reads a request's value for a key, else its defaults', else the key's default.
package coil3

import coil3.request.ImageRequest

class Extras {
    @JvmField
    var data: Map<Key, Any?> = emptyMap()

    class Key(@JvmField val default: Any?) {
        companion object
    }
}

fun ImageRequest.getExtra(key: Extras.Key): Any? {
    var value = extras.data[key]
    if (value == null) {
        value = defaults.extras.data[key]
    }
    return value ?: key.default
}
