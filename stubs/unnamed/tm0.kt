// Stand-in for kotlin.Pair under its short name: c the first value, d the second.
package unnamed

typealias tm0<A, B> = Pair<A, B>

val <A, B> Pair<A, B>.c: A get() = first
val <A, B> Pair<A, B>.d: B get() = second
