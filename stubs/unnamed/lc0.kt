// Stand-in for com.google.gson.internal.LinkedTreeMap under its short name.
package unnamed

typealias lc0<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>
